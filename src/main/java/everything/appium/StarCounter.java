/*
 * Keeps a star count in the app_prefs SharedPreferences under the key "cat1" and shares it through
 * one lazily created instance.
 */
package everything.appium;

import android.content.Context;
import android.content.SharedPreferences;

public class StarCounter {
    private static StarCounter instance;
    private SharedPreferences prefs;

    private StarCounter(Context ctx) {
        prefs = ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static StarCounter getInstance(Context ctx) {
        if (instance == null) {
            // The instance is built from the first caller's context; contexts passed on later
            // calls are ignored.
            instance = new StarCounter(ctx);
        }
        return instance;
    }

    public void incrementStars() {
        int stars = getStars();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("cat1", stars + 1);
        // commit writes synchronously, so a getStars call made right after sees the new value.
        edit.commit();
    }

    public int getStars() {
        return prefs.getInt("cat1", 0);
    }
}

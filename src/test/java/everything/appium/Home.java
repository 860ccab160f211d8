package everything.appium;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import latest.naagin.R;

/** Brings up the home screen as the launcher does, in a new process of the app. */
final class Home {
    static ActivityController<MainActivity> launch() throws Exception {
        // StarCounter keeps the first context it is given for the life of the process.
        Field instance = StarCounter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("latest.naagin");
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view and runs what the tap posted, as the main thread does. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }
}

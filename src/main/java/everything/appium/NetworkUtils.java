/*
 * Turns the connectivity service's active network into 1 when it is connected and 0 otherwise.
 */
package everything.appium;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtils {
    /**
     * Above 0 when a network is connected, 0 when none is.
     */
    static int getConnectivityStatus(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network, as when none exists, also returns 0.
        if (info != null && info.isConnected()) {
            return 1;
        }
        return 0;
    }
}

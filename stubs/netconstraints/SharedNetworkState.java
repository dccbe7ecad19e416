// Part of the AndroidX WorkManager stand-in (not served here): the one network callback shared by all requests, and its cached state.
package netconstraints;

import android.net.ConnectivityManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedNetworkState {
    public static final Object lock = new Object();
    public static final Map requests = new LinkedHashMap();
    public static final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
    public static Object pendingState;
    public static Object lastState;
    public static boolean registered;
}

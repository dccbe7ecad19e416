package com.google.android.material.snackbar;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.HashSet;
import java.util.Set;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test support (robolectric.properties): material's SnackbarManager, one for the whole JVM, keeps
 * only weak references to the bars it shows and queues, and the app keeps none of its bars. A bar
 * waiting behind the one on screen (its slide-out takes a few frames) was lost when a garbage
 * collection came in between: it was never shown, and a test waiting for its text timed out, more
 * often on a busy machine. And a bar still current when a test ended stayed current in the next
 * test, its timeout gone with the reset looper, so the next test's first bar waited behind it. Here
 * each bar is kept until it is dismissed, and a test's first bar finds none current or queued.
 */
@Implements(value = SnackbarManager.class, isInAndroidSdk = false)
public class ShadowSnackbarManager {

    private static final Set<SnackbarManager.Callback> KEPT = new HashSet<>();

    /** The application of the test that showed the last bar: each test has its own. */
    private static Application application;

    @RealObject
    private SnackbarManager realManager;

    @Implementation
    protected void show(int duration, SnackbarManager.Callback callback) {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            KEPT.clear();
            ReflectionHelpers.setField(realManager, "currentSnackbar", null);
            ReflectionHelpers.setField(realManager, "nextSnackbar", null);
        }
        KEPT.add(callback);
        reflector(ManagerReflector.class, realManager).show(duration, callback);
    }

    @Implementation
    protected void onDismissed(SnackbarManager.Callback callback) {
        reflector(ManagerReflector.class, realManager).onDismissed(callback);
        KEPT.remove(callback);
    }

    @ForType(SnackbarManager.class)
    interface ManagerReflector {
        @Direct
        void show(int duration, SnackbarManager.Callback callback);

        @Direct
        void onDismissed(SnackbarManager.Callback callback);
    }
}

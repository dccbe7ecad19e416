// Stand-in for the Crashlytics analytics event receiver (Firebase Crashlytics is not served here): receives the events whose origin is clx.
package dispatch;

import app.ui.callbacks.KeyedBundleCallback;

public interface CrashlyticsCallback extends KeyedBundleCallback {
}

/*
 * Delivers a Bundle result together with the request key that identifies it.
 */
package app.ui.callbacks;

import android.os.Bundle;

public interface KeyedBundleCallback {
    void onKeyedBundleResult(String requestKey, Bundle result);
}

/*
 * Delivers a Bundle result through a single-method callback.
 */
package app.ui.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onBundleResult(Bundle result);
}

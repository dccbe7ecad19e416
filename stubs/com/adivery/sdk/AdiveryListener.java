// Stand-in for the Adivery ad SDK (an ad service, not rebuilt here): the callbacks the app overrides.
package com.adivery.sdk;

public abstract class AdiveryListener {
    public void onRewardedAdLoaded(String placementId) {
    }

    public void onRewardedAdShown(String placementId) {
    }

    public void onRewardedAdClosed(String placementId, boolean isRewarded) {
    }

    public void log(String placementId, String message) {
    }
}

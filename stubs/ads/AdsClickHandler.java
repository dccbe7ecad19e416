// Part of the Firebase components stand-in used by the decompiled app/di copies: two provider listeners told in turn, the earlier one first.
package ads;

import app.di.contract.Provider;
import app.di.contract.ProviderListener;

public final class AdsClickHandler implements ProviderListener {
    public final ProviderListener first;
    public final int kind;
    public final ProviderListener second;

    public AdsClickHandler(ProviderListener first, int kind, ProviderListener second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onProviderReady(Provider provider) {
        first.onProviderReady(provider);
        second.onProviderReady(provider);
    }
}

// Part of the Firebase components stand-in used by the decompiled app/di copies: the listener that does nothing when a provider is ready.
package charge;

import app.di.contract.Provider;
import app.di.contract.ProviderListener;

public final class ChargeHolder implements ProviderListener {
    public final int kind;

    public ChargeHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProviderReady(Provider provider) {
    }
}

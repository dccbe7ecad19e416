/*
 * Wraps a Provider and delivers it to ProviderListener callbacks once it is set. The sentinel
 * UNINITIALIZED marks the not-ready state. whenReady either notifies a listener at once, or links
 * it into the listeners chain for later. get simply forwards to whatever provider currently holds.
 */
package app.di;

import ads.AdsClickHandler;
import app.di.contract.Provider;
import app.di.contract.ProviderListener;
import charge.ChargeHolder;

public final class SingletonProvider implements Provider {

    public ProviderListener listeners;
    /**
     * Volatile, so the unlocked first read in whenReady sees the latest value another thread
     * wrote.
     */
    public volatile Provider provider;

    public static final ChargeHolder DEFAULT_LISTENER = new ChargeHolder(24);
    // Marks a provider that is not available yet
    public static final LogoutConfirmListener UNINITIALIZED = new LogoutConfirmListener(1);

    public SingletonProvider(ChargeHolder listeners, Provider provider) {
        this.listeners = listeners;
        this.provider = provider;
    }

    /**
     * The parameter named provider is the listener, while this.provider is the wrapped value.
     * Readiness is checked without the lock first and rechecked inside it, so a provider set
     * between the two reads is still delivered immediately.
     */
    public final void whenReady(ProviderListener provider) {
        Provider tmpProvider = this.provider;
        if (tmpProvider != UNINITIALIZED) {
            provider.onProviderReady(tmpProvider);
        } else {
            Provider readyProvider;
            synchronized (this) {
                tmpProvider = this.provider;
                if (tmpProvider != UNINITIALIZED) {
                    readyProvider = tmpProvider;
                } else {
                    ProviderListener prevListeners = listeners;
                    // The previous chain and the new listener are wrapped together in an
                    // AdsClickHandler with code 5, so every registered listener is kept rather
                    // than replaced.
                    listeners = new AdsClickHandler(prevListeners, 5, provider);
                    readyProvider = null;
                }
            }
            // The listener is notified outside the lock
            if (readyProvider != null) {
                provider.onProviderReady(tmpProvider);
            }
        }
    }

    @Override
    public final Object get() {
        // Forwards to the current provider. While it is still UNINITIALIZED, the call reaches the
        // sentinel's own get.
        return provider.get();
    }
}

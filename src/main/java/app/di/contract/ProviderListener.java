/*
 * A callback that receives a Provider once it is ready; SingletonProvider.whenReady invokes it.
 */
package app.di.contract;

public interface ProviderListener {
    void onProviderReady(Provider provider);
}

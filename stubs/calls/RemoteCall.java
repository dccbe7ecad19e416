// Stand-in for the Google Play services remote call interface (gms internals, not served): runs one call on a connected client and completes the task source.
package calls;

public interface RemoteCall {
    void accept(Object client, Object source);
}

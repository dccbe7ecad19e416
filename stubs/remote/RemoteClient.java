// Stand-in for a connected Google Play services client (gms internals, not served): hands out its service proxy.
package remote;

public interface RemoteClient {
    Object getService();
}

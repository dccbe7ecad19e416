// Stand-in for Google Play services (not served here): a remote call run with the client and the task source it completes.
package t5;

public interface g {
    void accept(Object client, Object completionSource);
}

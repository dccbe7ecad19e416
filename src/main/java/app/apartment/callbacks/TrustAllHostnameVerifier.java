/*
 * Checks hostnames by handing each one to HttpsURLConnection's default verifier and returning that
 * result unchanged.
 */
package app.apartment.callbacks;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on each call, so a later setDefaultHostnameVerifier
        // change applies here too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}

// Stand-in for Glide's pooled SHA-256 digest holder (a library internal not served under this name).
package diskcache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PooledDigest {
    public final MessageDigest digest;

    public PooledDigest() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}

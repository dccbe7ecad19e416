// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the two clients of a service, paired.
package pair;

import primary.ClientA;
import secondary.ClientB;

public final class ServicePair {
    public final ClientA first;
    public final ClientB second;

    public ServicePair(ClientA first, ClientB second) {
        this.first = first;
        this.second = second;
    }
}

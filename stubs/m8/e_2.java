// Part of the Firebase stand-in (Firebase components, not served here): a component factory.
package m8;

import a5.u_2;

public interface e_2 {
    Object g(u_2 container);
}

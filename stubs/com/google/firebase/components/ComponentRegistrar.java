// Part of the Firebase stand-in (Firebase components, not served here): lists the components of a library.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}

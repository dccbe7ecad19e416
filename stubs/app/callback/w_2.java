// Part of the Firebase stand-in (Firebase components, not served here): rewrites the components of a registrar.
package app.callback;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface w_2 {
    List h(ComponentRegistrar registrar);
}

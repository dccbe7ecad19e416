// Part of the Firebase stand-in (Firebase components, not served here): a factory that builds through the factory of the component it wraps.
package aa;

import a5.u_2;
import m8.b_2;
import m8.e_2;

public final class a_2 implements e_2 {
    public final String name;
    public final int kind;
    public final b_2 component;

    public a_2(String name, int kind, b_2 component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object g(u_2 container) {
        return component.f.g(container);
    }
}

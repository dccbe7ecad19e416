// Part of the Firebase stand-in (Firebase components, not served here): a component, its name, its parts and its factory f.
package m8;

public final class b_2 {
    public final String a;
    public final Object b;
    public final Object c;
    public final Object d_2;
    public final Object e;
    public final e_2 f;
    public final Object g;

    public b_2(String name, Object b, Object c, Object d_2, Object e, e_2 factory, Object g) {
        this.a = name;
        this.b = b;
        this.c = c;
        this.d_2 = d_2;
        this.e = e;
        this.f = factory;
        this.g = g;
    }
}

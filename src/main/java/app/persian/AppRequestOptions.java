/*
 * Glide request options in which each override calls the superclass method and casts the result
 * back to AppRequestOptions. applyOptions merges another options object into this one through the
 * superclass a and returns it typed. AppRequestManager.t uses applyOptions to convert foreign
 * options before storing them. As in AppRequestBuilder, clone goes through c_3, j stores the
 * strategy through w, and n sets C directly.
 */
package app.persian;

import u3.n_2;

/**
 * Request options whose chained calls return this type.
 */
public final
class AppRequestOptions extends c4.f_2 {

    @Override
    public final c4.a_2 C() {
        return (AppRequestOptions) super.C();
    }

    /**
     * Merges options into this object through the superclass a, so the result keeps this type.
     */
    public final AppRequestOptions applyOptions(c4.f_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final c4.a_2 a(c4.a_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final c4.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final c4.a_2 c_3() {
        return (AppRequestOptions) super.c_3();
    }

    @Override
    public final Object clone() {
        return (AppRequestOptions) super.c_3();
    }

    @Override
    public final c4.a_2 e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public final c4.a_2 f(n3.j_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final c4.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public final c4.a_2 j(n_2 strategy) {
        // Stores the strategy under the option key n_2.g_2 through w.
        return (AppRequestOptions) w(n_2.g_2, strategy);
    }

    @Override
    public final c4.a_2 n() {
        // Sets the C field directly and returns this object, without calling the superclass n.
        C = true;
        return this;
    }

    @Override
    public final c4.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final c4.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final c4.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final c4.a_2 s(int width, int height) {
        return (AppRequestOptions) super.s(width, height);
    }

    @Override
    public final c4.a_2 t(int placeholderResourceId) {
        return (AppRequestOptions) super.t(placeholderResourceId);
    }

    @Override
    public final c4.a_2 u() {
        return (AppRequestOptions) super.u();
    }

    @Override
    public final c4.a_2 w(l3.g option, Object value) {
        return (AppRequestOptions) super.w(option, value);
    }

    @Override
    public final c4.a_2 x(f4.b_2 transformation) {
        return (AppRequestOptions) super.x(transformation);
    }

    @Override
    public final c4.a_2 y(float sizeMultiplier) {
        return (AppRequestOptions) super.y(sizeMultiplier);
    }

    @Override
    public final c4.a_2 z() {
        return (AppRequestOptions) super.z();
    }
}

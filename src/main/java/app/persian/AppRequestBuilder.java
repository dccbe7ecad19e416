/*
 * Image request builder for the Glide library. Each override calls the matching superclass method
 * and casts the result to AppRequestBuilder, so a fluent chain keeps this type. The cast would
 * throw ClassCastException if the superclass ever returned a different subclass. A few overrides
 * route through another method instead of their own superclass version, as noted at each of them.
 * AppRequestManager.l is where instances are created.
 */
package app.persian;

import android.content.Context;

import com.bumptech.glide.q_2;
import com.bumptech.glide.s_2;

import u3.n_2;

/**
 * A {@link q_2} whose chained calls return this type.
 */
public final
class AppRequestBuilder extends q_2 {
    public AppRequestBuilder(com.bumptech.glide.c_2 glide,
                          s_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final c4.a_2 C() {
        return (AppRequestBuilder) super.C();
    }

    @Override
    public final q_2 D(c4.e_2 targetListener) {
        return (AppRequestBuilder) super.D(targetListener);
    }

    @Override
    public final q_2 E_2(c4.a_2 other) {
        return (AppRequestBuilder) super.E_2(other);
    }

    @Override
    public final q_2 G_2() {
        return (AppRequestBuilder) super.G_2();
    }

    @Override
    public final q_2 K(c4.e_2 listener) {
        return (AppRequestBuilder) super.K(listener);
    }

    /**
     * Routes the string model through N rather than the superclass L, and L(model) below routes
     * through N the same way.
     */
    @Override
    public final q_2 L(String string) {
        return (AppRequestBuilder) N(string);
    }

    @Override
    public final q_2 M(k3.d model) {
        return (AppRequestBuilder) N(model);
    }

    @Override
    public final q_2 P() {
        return (AppRequestBuilder) super.P();
    }

    @Override
    public final q_2 Q(w3.b_2 transitionOptions) {
        return (AppRequestBuilder) super.Q(transitionOptions);
    }

    /**
     * Merging another options object is routed to the superclass E_2, not the superclass a.
     */
    @Override
    public final c4.a_2 a(c4.a_2 other) {
        return (AppRequestBuilder) super.E_2(other);
    }

    /**
     * Copies are made by G_2, so c_3 and clone below both return what G_2 returns.
     */
    @Override
    public final c4.a_2 c_3() {
        return (AppRequestBuilder) super.G_2();
    }

    @Override
    public final Object clone() {
        return (AppRequestBuilder) super.G_2();
    }

    @Override
    public final c4.a_2 e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final c4.a_2 f(n3.j_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final c4.a_2 g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public final c4.a_2 i() {
        return (AppRequestBuilder) super.i();
    }

    /**
     * Stores the strategy under the option key n_2.g_2 through w, so it is kept like any other
     * option.
     */
    @Override
    public final c4.a_2 j(n_2 strategy) {
        return (AppRequestBuilder) w(n_2.g_2, strategy);
    }

    @Override
    public final c4.a_2 n() {
        // Sets the C field directly, without calling the superclass n, and returns this same
        // builder.
        C = true;
        return this;
    }

    @Override
    public final c4.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final c4.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final c4.a_2 q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public final c4.a_2 s(int width, int height) {
        return (AppRequestBuilder) super.s(width, height);
    }

    @Override
    public final c4.a_2 t(int placeholderResId) {
        return (AppRequestBuilder) super.t(placeholderResId);
    }

    @Override
    public final c4.a_2 u() {
        return (AppRequestBuilder) super.u();
    }

    @Override
    public final c4.a_2 w(l3.g option, Object value) {
        return (AppRequestBuilder) super.w(option, value);
    }

    @Override
    public final c4.a_2 x(f4.b_2 transformation) {
        return (AppRequestBuilder) super.x(transformation);
    }

    @Override
    public final c4.a_2 y(float sizeMultiplier) {
        return (AppRequestBuilder) super.y(sizeMultiplier);
    }

    @Override
    public final c4.a_2 z() {
        return (AppRequestBuilder) super.z();
    }
}

/*
 * Glide request manager that hands out AppRequestBuilder instances and keeps its default options
 * as AppRequestOptions. l builds every builder from the inherited o and p fields passed as the
 * Glide instance and context. t wraps any foreign options object before storing it.
 */
package app.persian;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.m_2;
import com.bumptech.glide.q_2;
import com.bumptech.glide.s_2;

/**
 * Request manager that creates {@link AppRequestBuilder}s and keeps default options as {@link AppRequestOptions}.
 */
public final class AppRequestManager extends s_2 {
    public AppRequestManager(com.bumptech.glide.c_2 glide,
                      com.bumptech.glide.manager.g lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final q_2 l(Class resourceClass) {
        return new AppRequestBuilder(o, this, resourceClass, p);
    }

    @Override
    public final q_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final q_2 n() {
        // Drawable requests go through l, so they also get an AppRequestBuilder.
        return (AppRequestBuilder) l(Drawable.class);
    }

    @Override
    public final q_2 q(String string) {
        return (AppRequestBuilder) super.q(string);
    }

    @Override
    public final void t(c4.f_2 requestOptions) {
        // Options that are not already AppRequestOptions are merged into a new AppRequestOptions
        // through applyOptions. The stored defaults therefore always have this type, and the given
        // object is passed to applyOptions as an argument rather than stored.
        if (requestOptions instanceof AppRequestOptions) {
            super.t(requestOptions);
        } else {
            super.t(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

}

/*
 * Subclass of k_2 whose factory method i creates RequestBuilder instances, so load calls made
 * through it yield that builder type. The other load overrides call the base and cast the result.
 * r passes on ImageOptions as they are and wraps any other options before handing them to the
 * base.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e1.j_2;
import e1.k_2;

import x1.i_2;

public final class RequestManager extends k_2 {
    public RequestManager(e1.e_2 imageLoader, x1.d_2 lifecycle, i_2 treeNode, Context context) {
        super(imageLoader, lifecycle, treeNode, context);
    }

    @Override
    public final j_2 k() {
        // The default request type is Drawable.
        return (RequestBuilder) i(Drawable.class);
    }

    @Override
    public final j_2 o(String str) {
        return (RequestBuilder) super.o(str);
    }

    @Override
    public final j_2 i(Class resourceClass) {
        // Passes the base fields a and b, with this manager, as the builder's constructor
        // arguments.
        return new RequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public final void r(A1.d_2 options) {
        // super.r receives either the given ImageOptions or a new ImageOptions filled from the
        // argument via E.
        if (options instanceof ImageOptions) {
            super.r(options);
        } else {
            super.r(new ImageOptions().E(options));
        }
    }

    @Override
    public final j_2 j() {
        return (RequestBuilder) super.j();
    }

    @Override
    public final j_2 m(Bitmap bitmap) {
        return (RequestBuilder) super.m(bitmap);
    }

    @Override
    public final j_2 n(Uri uri) {
        return (RequestBuilder) super.n(uri);
    }

    public final RequestBuilder<Drawable> load(String str) {
        return (RequestBuilder) super.o(str);
    }
}

/*
 * Subclass of j_2 whose overrides mostly call the base method and cast the result back to
 * RequestBuilder, so chained option calls keep this type. The model setters K, L and M instead
 * write their argument straight into field z, set flag B and return this. O stores transition
 * options in y in the same direct way. RequestManager.i creates instances, passing the manager,
 * the resource class and the context.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import e1.j_2;
import e1.l_2;

import k1.k_2;

import r1.i_2;

public final class RequestBuilder<TranscodeType> extends j_2 {
    public RequestBuilder(e1.e_2 imageLoader, e1.k_2 requestManager, Class resourceClass, Context context) {
        super(imageLoader, requestManager, resourceClass, context);
    }

    @Override
    public final j_2 E(A1.c_2 listener) {
        // Calls the base method, then returns this rather than whatever the base returned.
        super.E(listener);
        return this;
    }

    @Override
    public final j_2 F_4(A1.a_2 options) {
        return (RequestBuilder) super.F_4(options);
    }

    @Override
    public final j_2 G_4() {
        return (RequestBuilder) super.G_4();
    }

    @Override
    public final j_2 J(Bitmap bitmap) {
        return (RequestBuilder) super.J(bitmap);
    }

    /**
     * K, L and M each overwrite any earlier model in z, so the last call wins; e.g. M("a")
     * followed by K(uri) leaves z holding the Uri.
     */
    @Override
    public final j_2 K(Uri uri) {
        this.z = uri;
        this.B = true;
        return this;
    }

    @Override
    public final j_2 L(g1.e_2 model) {
        this.z = model;
        this.B = true;
        return this;
    }

    @Override
    public final j_2 M(String model) {
        this.z = model;
        this.B = true;
        return this;
    }

    @Override
    public final j_2 O(l_2 transitionOptions) {
        this.y = transitionOptions;
        return this;
    }

    @Override
    public final A1.a_2 D() {
        return (RequestBuilder) super.D();
    }

    /**
     * Alias for F_4 that takes the narrower A1.d_2 parameter type.
     */
    public final RequestBuilder applyOptions(A1.d_2 options) {
        return (RequestBuilder) super.F_4(options);
    }

    @Override
    public final A1.a_2 g(k_2 strategy) {
        return (RequestBuilder) super.g(strategy);
    }

    /**
     * Unlike the O override, this goes through the base O and returns nothing.
     */
    public final void applyTransition(l_2 transitionOptions) {
        super.O(transitionOptions);
    }

    @Override
    public final A1.a_2 z(r1.d_2 transformation) {
        // Calls x with true rather than a super method.
        return (RequestBuilder) x(transformation, true);
    }

    /**
     * Same as g, but typed to return RequestBuilder<TranscodeType>.
     */
    public final RequestBuilder<TranscodeType> transition(k_2 strategy) {
        return (RequestBuilder) super.g(strategy);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException { return (RequestBuilder) super.G_4(); }
    @Override
    public final A1.a_2 e_5() { return (RequestBuilder) super.G_4(); }
    @Override
    public final A1.a_2 l() { return (RequestBuilder) super.l(); }
    @Override
    public final A1.a_2 m() { return (RequestBuilder) super.m(); }
    @Override
    public final A1.a_2 n() { return (RequestBuilder) super.n(); }
    @Override
    public final A1.a_2 p(int width, int height) { return (RequestBuilder) super.p(width, height); }
    @Override
    public final A1.a_2 r(e1.h_2 priority) { return (RequestBuilder) super.r(priority); }
    @Override
    public final A1.a_2 u(h1.g_2 option, Object value) { return (RequestBuilder) super.u(option, value); }
    @Override
    public final A1.a_2 w() { return (RequestBuilder) super.w(); }
    /**
     * a merges options through the base F_4, the same path that applyOptions uses.
     */
    @Override
    public final A1.a_2 a(A1.a_2 options) { return (RequestBuilder) super.F_4(options); }
    @Override
    public final A1.a_2 h(i_2 strategy) { return (RequestBuilder) super.h(strategy); }
    @Override
    public final A1.a_2 f(Class resourceClass) { return (RequestBuilder) super.f(resourceClass); }
    @Override
    public final A1.a_2 v(D1.b_2 key) { return (RequestBuilder) super.v(key); }
    @Override
    public final A1.a_2 q(int value) { return (RequestBuilder) super.q(value); }
    @Override
    public final A1.a_2 i(int value) { return (RequestBuilder) super.i(value); }
}

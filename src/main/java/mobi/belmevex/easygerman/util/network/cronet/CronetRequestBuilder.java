/*
 * Narrows the return type of inherited chaining calls on l_2 so that a chain started here stays
 * typed as CronetRequestBuilder. Each override passes its arguments unchanged to the superclass
 * method of the same name and casts the result. The class adds no fields and no behaviour of its
 * own. The constructor is package-private, so objects come only from code in this package, such as
 * CronetRequestManager.d, which passes itself as the request manager.
 */
package mobi.belmevex.easygerman.util.network.cronet;

import N2.j_2;

import U2.p_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import d3.a_2;
import d3.g_2;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class CronetRequestBuilder extends l_2 implements Cloneable {

    /**
     * Forwards the four arguments in the same order. CronetRequestManager.d supplies its inherited
     * fields b and c as glide and context.
     */
    CronetRequestBuilder(@NonNull c_2 glide, @NonNull m_2 requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder t0(
            @NonNull g_2 options) {
        // Every override relies on the superclass returning an object of this class. If it
        // returned any other l_2, the cast would throw ClassCastException here rather than later
        // in the chain.
        return (CronetRequestBuilder) super.t0(options);
    }

    /**
     * The lint suppression applies to this method only and has no effect at run time; the argument
     * is handed on as it is.
     */
    @Override
    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    public CronetRequestBuilder a(@NonNull a_2 requestOptions) {
        return (CronetRequestBuilder) super.a(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder c() {
        return (CronetRequestBuilder) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public CronetRequestBuilder d() {
        return (CronetRequestBuilder) super.d();
    }

    @Override
    @CheckResult
    public CronetRequestBuilder clone() {
        return (CronetRequestBuilder) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder f(@NonNull Class transcodeClass) {
        return (CronetRequestBuilder) super.f(transcodeClass);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder g(j_2 strategy) {
        return (CronetRequestBuilder) super.g(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder h(p_2 downsampleStrategy) {
        return (CronetRequestBuilder) super.h(downsampleStrategy);
    }

    /**
     * Only lint checks that resourceId is a drawable id; any int reaches super.i.
     */
    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder i(@DrawableRes int resourceId) {
        return (CronetRequestBuilder) super.i(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder k(@NonNull L2.b_2 formatStrategy) {
        return (CronetRequestBuilder) super.k(formatStrategy);
    }

    @Nullable
    @Override
    public CronetRequestBuilder H0(@Nullable Uri url) {
        return (CronetRequestBuilder) super.H0(url);
    }

    @Nullable
    @Override
    public CronetRequestBuilder I0(Integer resourceId) {
        return (CronetRequestBuilder) super.I0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder J0(Object model) {
        return (CronetRequestBuilder) super.J0(model);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder K0(String model) {
        return (CronetRequestBuilder) super.K0(model);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder Q() {
        return (CronetRequestBuilder) super.Q();
    }

    @NonNull
    @Override
    @CheckResult
    public CronetRequestBuilder R() {
        return (CronetRequestBuilder) super.R();
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder S() {
        return (CronetRequestBuilder) super.S();
    }

    @Override
    @NonNull
    public CronetRequestBuilder U() {
        return (CronetRequestBuilder) super.U();
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder Z(
            @IntRange(from = 0) int width,
            @IntRange(from = 0) int height) {
        return (CronetRequestBuilder) super.Z(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder a0(@DrawableRes int resourceId) {
        return (CronetRequestBuilder) super.a0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder b0(@Nullable Drawable drawable) {
        return (CronetRequestBuilder) super.b0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder c0(@NonNull h_2 priority) {
        return (CronetRequestBuilder) super.c0(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder i0(@NonNull L2.g_2 option, @NonNull Object value) {
        return (CronetRequestBuilder) super.i0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder j0(@NonNull L2.f_2 signature) {
        return (CronetRequestBuilder) super.j0(signature);
    }

    /**
     * sizeMultiplier is forwarded as given. The 0 to 1 range is only declared for lint, so a value
     * of 1.5f is not rejected here.
     */
    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder k0(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (CronetRequestBuilder) super.k0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder l0(boolean skipMemoryCache) {
        return (CronetRequestBuilder) super.l0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder m0(@Nullable Resources.Theme theme) {
        return (CronetRequestBuilder) super.m0(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder o0(@NonNull L2.l_2 transformation) {
        return (CronetRequestBuilder) super.o0(transformation);
    }

    @Override
    @NonNull
    public CronetRequestBuilder S0(@Nullable n_2 transitionFactory) {
        return (CronetRequestBuilder) super.S0(transitionFactory);
    }

    @NonNull
    @Override
    @CheckResult
    public CronetRequestBuilder s0(boolean isTransformationRequired) {
        return (CronetRequestBuilder) super.s0(isTransformationRequired);
    }

}

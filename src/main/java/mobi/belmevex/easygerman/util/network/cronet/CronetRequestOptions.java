/*
 * Subclass of h_2 whose overrides call the superclass method of the same name and cast the result,
 * so option chains keep the CronetRequestOptions type. It holds no fields of its own.
 * CronetRequestManager.B turns any other h_2 into this type by calling a on a new instance.
 */
package mobi.belmevex.easygerman.util.network.cronet;

import L2.f_2;
import L2.g_2;
import L2.l_2;

import N2.j_2;

import U2.p_2;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d3.a_2;
import d3.h_2;

/**
 * The CheckResult suppression covers the whole class. Because the class is final, these casts give
 * the narrowest type a chain can carry.
 */
@SuppressLint("CheckResult")
public final class CronetRequestOptions extends h_2 implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions f(
            @NonNull Class resourceClass) {
        // Each cast throws ClassCastException if the superclass hands back an object that is not
        // of this class. Any new override must keep the same call-and-cast form.
        return (CronetRequestOptions) super.f(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions g(
            @NonNull j_2 strategy) {
        return (CronetRequestOptions) super.g(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions h(
            @NonNull p_2 downsampleStrategy) {
        return (CronetRequestOptions) super.h(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions i(
            @DrawableRes int resourceId) {
        return (CronetRequestOptions) super.i(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions Q() {
        return (CronetRequestOptions) super.Q();
    }

    @NonNull
    @Override
    @CheckResult
    public CronetRequestOptions R() {
        return (CronetRequestOptions) super.R();
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions S() {
        return (CronetRequestOptions) super.S();
    }

    @Override
    @NonNull
    public CronetRequestOptions U() {
        return (CronetRequestOptions) super.U();
    }

    /**
     * degrees is declared non-negative for lint only. A value such as -90 is forwarded to super.Y
     * without a check.
     */
    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions Y(
            @IntRange(from = 0) int degrees) {
        return (CronetRequestOptions) super.Y(degrees);
    }

    /**
     * The same holds for width and height: the bounds are annotations, not checks in this code.
     */
    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions Z(
            @IntRange(from = 0) int width,
            @IntRange(from = 0) int height) {
        return (CronetRequestOptions) super.Z(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions a0(@DrawableRes int resourceId) {
        return (CronetRequestOptions) super.a0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions b0(@Nullable Drawable drawable) {
        return (CronetRequestOptions) super.b0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions c0(@NonNull com.bumptech.glide.h_2 priority) {
        return (CronetRequestOptions) super.c0(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions i0(
            @NonNull g_2 option, @NonNull Object value) {
        return (CronetRequestOptions) super.i0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions j0(
            @NonNull f_2 key) {
        return (CronetRequestOptions) super.j0(key);
    }

    /**
     * The 0 to 1 range is a lint declaration only; this method forwards any float.
     */
    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions k0(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (CronetRequestOptions) super.k0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions l0(
            boolean skipMemoryCache) {
        return (CronetRequestOptions) super.l0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions m0(
            @Nullable Resources.Theme theme) {
        return (CronetRequestOptions) super.m0(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions o0(
            @NonNull l_2 transformation) {
        return (CronetRequestOptions) super.o0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public CronetRequestOptions s0(boolean isTransformationRequired) {
        return (CronetRequestOptions) super.s0(isTransformationRequired);
    }

    /**
     * CronetRequestManager.B calls this on a new instance with the options it was given and stores
     * what comes back. The cast here makes that stored result a CronetRequestOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions a(@NonNull a_2 other) {
        return (CronetRequestOptions) super.a(other);
    }

    @NonNull
    @Override
    @CheckResult
    public CronetRequestOptions b() {
        return (CronetRequestOptions) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestOptions clone() {
        return (CronetRequestOptions) super.clone();
    }

}

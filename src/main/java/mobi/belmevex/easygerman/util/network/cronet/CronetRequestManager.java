/*
 * Supplies CronetRequestBuilder objects in place of the superclass's builders and keeps its
 * default options as CronetRequestOptions. d builds each new builder from the inherited fields.
 * The remaining overrides call the superclass method of the same name and cast its result, which
 * works only while that result is a CronetRequestBuilder.
 */
package mobi.belmevex.easygerman.util.network.cronet;

import a3.e_2;
import a3.i_2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.m_2;

import d3.h_2;

/**
 * Request manager that hands out {@link CronetRequestBuilder} instances
 * and keeps its default options as {@link CronetRequestOptions}.
 */
public class CronetRequestManager extends m_2 {

    public CronetRequestManager(
            @NonNull c_2 glide,
            @NonNull e_2 lifecycle,
            @NonNull i_2 treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void B(@NonNull h_2 defaultRequestOptions) {
        // Brings the stored defaults to the subclass type. Options that already have that type
        // pass through unchanged; any other h_2 is given to a on a fresh CronetRequestOptions, and
        // that new object is stored instead.
        if (defaultRequestOptions instanceof CronetRequestOptions) {
            super.B(defaultRequestOptions);
        } else {
            super.B(new CronetRequestOptions().a(defaultRequestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder d(@NonNull Class resourceClass) {
        // The inherited fields b and c fill the glide and context parameters, and this manager
        // becomes the builder's requestManager.
        return new CronetRequestBuilder(b, this, resourceClass, c);
    }

    @Override
    @NonNull
    public CronetRequestBuilder g() {
        return (CronetRequestBuilder) super.g();
    }

    @Override
    @NonNull
    public CronetRequestBuilder k() {
        return (CronetRequestBuilder) super.k();
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder l() {
        return (CronetRequestBuilder) super.l();
    }

    @Override
    @NonNull
    public CronetRequestBuilder m() {
        return (CronetRequestBuilder) super.m();
    }

    @Nullable
    @Override
    @CheckResult
    public CronetRequestBuilder p(@Nullable Object model) {
        return (CronetRequestBuilder) super.p(model);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder q() {
        return (CronetRequestBuilder) super.q();
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder u(@Nullable Uri uri) {
        return (CronetRequestBuilder) super.u(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder v(@Nullable Integer resourceId) {
        return (CronetRequestBuilder) super.v(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public CronetRequestBuilder w(@Nullable String string) {
        return (CronetRequestBuilder) super.w(string);
    }
}

package com.sybezo.ljxh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.e;
import com.bumptech.glide.h;
import com.bumptech.glide.i;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.c;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends i {

    @Override
    @CheckResult
    @NonNull
    public h a(@NonNull Class resourceClass) {
        // Delegates to asType, which builds a GlideRequest bound to the given resource class.
        return this.asType(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Bitmap bitmap) {
        // The a(...) overloads return Object while the b(...) overloads return h; both routes end
        // in the same readable loader.
        return this.loadFromBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Drawable drawable) {
        return this.loadFromDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Uri uri) {
        return this.loadFromUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable File file) {
        return this.loadFromFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return this.loadFromResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Object model) {
        return this.loadGeneric(model);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable String string) {
        return this.loadFromString(string);
    }

    /**
     * URL loading is deprecated here, so this override keeps the flag and leaves out the non-null
     * annotation.
     */
    @Override
    @Deprecated
    @CheckResult
    public Object a(@Nullable URL url) {
        return this.loadFromUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable byte[] bytes) {
        return this.loadFromBytes(bytes);
    }


    @Override
    @CheckResult
    @NonNull
    public h b(@Nullable Bitmap bitmap) {
        return this.loadFromBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public h b(@Nullable Drawable drawable) {
        return this.loadFromDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public h b(@Nullable Uri uri) {
        return this.loadFromUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public h b(@Nullable File file) {
        return this.loadFromFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public h b(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return this.loadFromResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public h b(@Nullable Object model) {
        return this.loadGeneric(model);
    }

    @Override
    @CheckResult
    @NonNull
    public h b(@Nullable String string) {
        return this.loadFromString(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public h b(@Nullable URL url) {
        return this.loadFromUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public h b(@Nullable byte[] bytes) {
        return this.loadFromBytes(bytes);
    }

    /**
     * Default options go through applyDefaultRequestOptions so the caller gets a
     * GlideRequestManager back.
     */
    @Override
    @NonNull
    public i b(@NonNull c requestOptions) {
        return this.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public h c(@Nullable Object model) {
        return this.downloadOnly(model);
    }

    /**
     * Unlike b(c), this routes to applyRequestOptions, which calls super.c rather than super.b.
     */
    @Override
    @NonNull
    public i c(@NonNull c requestOptions) {
        return this.applyRequestOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public h j() {
        return this.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public h k() {
        return this.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public h l() {
        return this.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public h m() {
        return this.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public h n() {
        return this.asFileOnly();
    }

    public GlideRequestManager(@NonNull e glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // a and b are inherited fields passed on unchanged; the argument order must match the
        // GlideRequest constructor.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    public GlideRequestManager applyDefaultRequestOptions(@NonNull c requestOptions) {
        // The cast holds only if super.b returns this instance, which the subclass depends on for
        // chaining.
        return (GlideRequestManager) super.b(requestOptions);
    }

    @NonNull
    public GlideRequestManager applyRequestOptions(@NonNull c requestOptions) {
        return (GlideRequestManager) super.c(requestOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        // The casts in the typed methods below hold only if the superclass builds its requests
        // through asType, so each one is a GlideRequest.
        return  (GlideRequest<Bitmap>) super.j();
    }

    @CheckResult
    @NonNull
    public GlideRequest<com.bumptech.glide.load.resource.gif.c> asGif() {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.c>) super.k();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.l();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFromBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.b(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFromDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.b(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFromString(@Nullable String string) {
        return (GlideRequest<Drawable>) super.b(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFromUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.b(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFromFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.b(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFromResource(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.b(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadFromUrl(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.b(url);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFromBytes(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.b(bytes);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadGeneric(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.b(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        // asFile, downloadOnly and asFileOnly all yield file results; they differ only in which
        // superclass entry they use.
        return (GlideRequest<File>) super.m();
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly(@Nullable Object model) {
        return (GlideRequest<File>) super.c(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> asFileOnly() {
        return (GlideRequest<File>) super.n();
    }

    // Options that are not the app's own options type are wrapped before being applied
    @Override
    protected void a(@NonNull c requestOptions) {
        // Options that are already GlideOptions are passed through without re-wrapping.
        if (requestOptions instanceof GlideOptions) {
            super.a(requestOptions);
        } else {
            // Other options are merged into a fresh GlideOptions so the stored options are always
            // the app's own type.
            super.a((new GlideOptions()).b(requestOptions));
        }

    }
}

package com.sybezo.ljxh;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own options type; GlideRequestManager stores every request option as one of these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

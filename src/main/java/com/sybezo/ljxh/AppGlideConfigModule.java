/*
 * Configures Glide for the app, with manifest module parsing turned off.
 */
package com.sybezo.ljxh;

import com.bumptech.glide.module.AppGlideModule;

public class AppGlideConfigModule extends AppGlideModule{

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

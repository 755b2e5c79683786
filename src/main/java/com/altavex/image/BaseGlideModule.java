/*
 * Lets Glide generate its app API through @GlideModule; keeps the default configuration.
 */
package com.altavex.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class BaseGlideModule extends AppGlideModule {
}

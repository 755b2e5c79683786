/*
 * Forwards Glide's configuration hooks to one BaseGlideModule instance, so the options, the
 * registered components and the manifest-parsing choice all come from that module. It excludes no
 * library modules. Its request manager factory builds GlideRequests in place of plain
 * RequestManagers.
 */
package com.bumptech.glide;

import android.content.Context;

import com.altavex.image.BaseGlideModule;
import com.altavex.image.GlideRequests;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor (glide:compiler 4.12.0) generates for the app's
 * {@link BaseGlideModule}, written out by hand: Glide looks this class up by name at its first use,
 * applies the app module through it and builds its request managers as GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BaseGlideModule appGlideModule = new BaseGlideModule();

    /**
     * Glide constructs this reflectively with a Context. The argument is unused here, but the
     * constructor signature must stay as it is.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory because GlideRequests takes the same four
        // arguments, in the same order, as the factory method.
        return GlideRequests::new;
    }
}

/*
 * Adds nothing to RequestManager. Its constructor has the four-argument shape that
 * GeneratedAppGlideModuleImpl references as GlideRequests::new, so the parameter list must keep
 * matching RequestManagerFactory.build.
 */
package com.altavex.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager type that Glide's annotation processor generates for {@link BaseGlideModule},
 * written out by hand with only what the app uses: Glide.with(...) returns one of these once the
 * app module is found (see com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}

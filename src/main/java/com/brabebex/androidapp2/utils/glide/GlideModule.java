/*
 * Teaches Glide to load SVGs: SvgDecoder turns an InputStream into an SVG, and
 * SvgDrawableTranscoder turns that SVG into a PictureDrawable that can be displayed.
 */
package com.brabebex.androidapp2.utils.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public final class GlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from also scanning the manifest for modules.
        return false;
    }
}

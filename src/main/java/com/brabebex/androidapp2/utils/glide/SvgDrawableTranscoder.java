/*
 * Records a decoded SVG document into a Picture and wraps that in a PictureDrawable, the step
 * after the decoder has parsed it.
 */
package com.brabebex.androidapp2.utils.glide;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/** Draws a decoded SVG document as a picture that an image view shows (GlideModule). */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        // No size and no options are passed, so the recording's size is left to the SVG library
        // and the document.
        return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
    }
}

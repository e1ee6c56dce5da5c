/*
 * Turns a fetched byte stream into a parsed SVG document, hands the document on wrapped in a
 * resource, and reports a parse failure as an I/O failure.
 */
package com.brabebex.androidapp2.utils.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/** Reads an SVG document from the stream that Glide fetched (GlideModule). */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Any stream is accepted, so a stream that is not SVG fails in decode instead.
        return true;
    }

    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            // The requested width and height play no part here.
            return new SimpleResource<>(SVG.getFromInputStream(source));
        } catch (SVGParseException e) {
            // decode may throw only IOException, so the checked parse error is wrapped with its
            // cause kept.
            throw new IOException("Cannot read the SVG", e);
        }
    }
}

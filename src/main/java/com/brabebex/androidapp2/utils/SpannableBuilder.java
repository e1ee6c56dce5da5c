package com.brabebex.androidapp2.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Builds a text piece by piece, each piece with its own styles (colour, size, …) over that piece alone. */
public class SpannableBuilder {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpannableBuilder append(CharSequence piece, Object... spans) {
        int start = text.length();
        text.append(piece);
        for (Object span : spans) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence build() {
        return text;
    }
}

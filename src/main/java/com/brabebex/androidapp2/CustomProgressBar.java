/*
 * Progress bar whose indeterminate drawable is tinted with the progress_bar_color resource in
 * every constructor.
 */
package com.brabebex.androidapp2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class CustomProgressBar extends ProgressBar {

    /**
     * Kept for the color lookup in applyTint.
     */
    private Context context;

    public CustomProgressBar(Context context) {
        super(context);
        this.context = context;
        // Only this constructor forces indeterminate mode; the attribute-set constructors leave it
        // to the XML attributes.
        setIndeterminate(true);
        applyTint();
    }

    private void applyTint() {
        // Below API 21 the drawable is wrapped with DrawableCompat, tinted, then unwrapped and set
        // back; from API 21 a SRC_IN color filter recolors it in place.
        if (Build.VERSION.SDK_INT < 21) {
            Drawable wrapDrawable = DrawableCompat.wrap(getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.progress_bar_color));
            setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
        } else {
            getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.progress_bar_color),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyTint();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyTint();
    }
}

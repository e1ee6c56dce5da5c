package app.tint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.compat.DrawableLoader;
import app.widget.DrawableManager;

/**
 * Static pass-throughs: color state lists come from DrawableLoader, drawables from the shared
 * DrawableManager instance.
 */
@SuppressLint("RestrictedAPI")
public final class TintHelper {

    public static ColorStateList loadColorStateList(Context context, int resId) {
        return DrawableLoader.getColorStateList(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }
}

/*
 * Gives the rest of the app one place to load a color state list or a drawable by resource id,
 * with the restricted-API suppression kept to this class.
 */
package app.tint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Static pass-throughs: color state lists come from ContextCompat, drawables from AppCompat's shared
 * ResourceManagerInternal instance.
 */
@SuppressLint("RestrictedAPI")
public final class TintHelper {

    public static ColorStateList loadColorStateList(Context context, int resId) {
        // ContextCompat chooses the platform call or its own fallback by API level, so callers
        // need no version check.
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}

package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a bound color value into what a background or a tint takes.
 */
public final class ColorStateListHelper {

    private ColorStateListHelper() {
    }

    public static Drawable convertColor(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}

package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import styling.StyleContext;

import app.resources3.StyleableIds;

public class ThemeAttrs {
    /**
     * Order matters: index 0 is android:theme and index 1 is the fallback read by resolveThemeId.
     */
    public static final int[] themeAttrs = new int[] {
            android.R.attr.theme, StyleableIds.theme
    };
    public static final int[] styleAttrs = new int[] {
            StyleableIds.themeOverlay
    };

    /** Reads android:theme, falling back to the second theme attribute. */
    public static int resolveThemeId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        // getResourceId returns 0 when the attribute is unset, and 0 means no theme.
        int themeId = a.getResourceId(0, 0);
        if (themeId == 0) {
            themeId = a.getResourceId(1, 0);
        }
        a.recycle();
        return themeId;
    }

    /** Reads the theme overlay style resource. */
    public static int resolveStyleId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    /** Returns a context wrapped with the theme overlay, if one is set and not already applied. */
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final int styleId = resolveStyleId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when the context already carries this overlay, so nested views don't
        // stack identical wrappers.
        boolean themesMatch = context instanceof StyleContext
                && ((StyleContext) context).getThemeResId() == styleId;
        if (styleId != 0 && !themesMatch) {
            Context themedContext = new StyleContext(context, styleId);
            // Apply the view's own theme attribute on top of the overlay.
            final int themeId = resolveThemeId(context, attrs);
            if (themeId != 0) {
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }
        return context;
    }
}

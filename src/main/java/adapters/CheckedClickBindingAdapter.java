package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binding adapters for a view's background, its tint and its click listener, called by the
 * generated bindings.
 */
public final class CheckedClickBindingAdapter {

    private CheckedClickBindingAdapter() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setBackgroundTint(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    /**
     * Sets the listener, then whether the view takes clicks, since setting a listener makes it
     * clickable.
     */
    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        view.setClickable(clickable);
    }
}

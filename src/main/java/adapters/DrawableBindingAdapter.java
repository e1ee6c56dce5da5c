package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Binding adapter for an image view's drawable.
 */
public final class DrawableBindingAdapter {

    private DrawableBindingAdapter() {
    }

    public static void setDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}

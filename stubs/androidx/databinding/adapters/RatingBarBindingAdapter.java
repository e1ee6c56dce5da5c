// Stand-in for androidx.databinding:databinding-adapters' RatingBarBindingAdapter, which no registry serves here.
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}

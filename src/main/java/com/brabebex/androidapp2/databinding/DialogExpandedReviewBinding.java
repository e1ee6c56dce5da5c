/*
 * Declares the close button and six review views of the full review dialog, plus its single
 * bindable review. The generated subclass finds the views, hands them to the constructor and
 * implements setReview so a new review marks the binding dirty and schedules a rebind. getReview
 * returns the last stored review, null until one is set.
 */
package com.brabebex.androidapp2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvavia.bean.yotpo.ReviewResponse;

/** The views of dialog_expanded_review, a review in full (ReviewExpandedViewDialog), and the review that it shows. */
public abstract class DialogExpandedReviewBinding extends ViewDataBinding {

    /**
     * No binding expression uses it; the dialog's own code can reach it only through this field.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RatingBar rbReviewScore;

    @NonNull
    public final TextView tvReviewTitle;

    @NonNull
    public final TextView tvReviewContent;

    @NonNull
    public final TextView tvReviewerName;

    @NonNull
    public final TextView tvReviewDate;

    @NonNull
    public final ImageView ivReviewImage;

    /**
     * Protected so the subclass setter can store it before requesting the rebind that reads it.
     */
    @Bindable
    protected ReviewResponse.ReviewData mReview;

    /**
     * The views come already cast by the subclass in this parameter order, and stay fixed for the
     * binding's life.
     */
    protected DialogExpandedReviewBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton, RatingBar rbReviewScore, TextView tvReviewTitle, TextView tvReviewContent,
                    TextView tvReviewerName, TextView tvReviewDate, ImageView ivReviewImage) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.rbReviewScore = rbReviewScore;
        this.tvReviewTitle = tvReviewTitle;
        this.tvReviewContent = tvReviewContent;
        this.tvReviewerName = tvReviewerName;
        this.tvReviewDate = tvReviewDate;
        this.ivReviewImage = ivReviewImage;
    }

    public abstract void setReview(@Nullable ReviewResponse.ReviewData review);

    @Nullable
    public ReviewResponse.ReviewData getReview() {
        return mReview;
    }
}

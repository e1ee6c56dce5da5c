/*
 * Fills the full review dialog from one review. The constructor maps seven views by id, passes
 * them up and marks all dirty. setReview stores the review, sets a bit and requests a rebind;
 * executeBindings then takes and clears the bits under the lock and writes rating, texts, date and
 * picture from a single read of the review. The close button is mapped but not bound.
 */
package com.brabebex.androidapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.yotpo.ReviewResponse;

/**
 * Binds dialog_expanded_review: the review's score, title, text and reviewer,
         its date and its first picture through the
 * review's binding adapters (reviewTime, reviewImage; a review without a picture shows none); each view is found
 * by its id.
 */
public class DialogExpandedReviewBindingImpl extends DialogExpandedReviewBinding {

    /**
     * Slot numbers must match the cast order in the private constructor, with the close button
     * first at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.rb_review_score, 2);
        sViewsWithIds.put(R.id.tv_review_title, 3);
        sViewsWithIds.put(R.id.tv_review_content, 4);
        sViewsWithIds.put(R.id.tv_reviewer_name, 5);
        sViewsWithIds.put(R.id.tv_review_date, 6);
        sViewsWithIds.put(R.id.iv_review_image, 7);
    }

    /** 0x1 the review, 0x2 the position, 0x4 all. */
    private long mDirtyFlags = -1;

    public DialogExpandedReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots for seven views; slot 0 is not read by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogExpandedReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (RatingBar) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The variables by the ids of the mapper's BR table: 10 review. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, which tells the caller this layout has no such variable.
        if (variableId == 10) {
            setReview((ReviewResponse.ReviewData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setReview(ReviewResponse.ReviewData review) {
        mReview = review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x1, set by setReview, and 0x4, set by invalidateAll, occur after construction, so
        // this returns only when nothing is pending.
        if ((dirtyFlags & 0x5L) == 0) {
            return;
        }
        ReviewResponse.ReviewData review = mReview;
        // Uses only the first image's thumbnail URL; a missing review, a null list or an empty
        // list give no picture.
        String picture = review == null || review.getImagesData() == null || review.getImagesData().isEmpty()
                ? null : review.getImagesData().get(0).getThumbUrl();
        RatingBarBindingAdapter.setRating(rbReviewScore, review == null ? 0 : review.getScore());
        TextViewBindingAdapter.setText(tvReviewTitle, review == null ? null : review.getTitle());
        TextViewBindingAdapter.setText(tvReviewContent, review == null ? null : review.getContent());
        TextViewBindingAdapter.setText(tvReviewerName,
                review == null || review.getUser() == null ? null : review.getUser().getDisplayName());
        // Cleared first, so when the binding is given another review the text is only what
        // setFormattedDate writes and no older date remains.
        TextViewBindingAdapter.setText(tvReviewDate, null);
        ReviewResponse.ReviewData.setFormattedDate(tvReviewDate, review == null ? null : review.getCreatedAt());
        // GONE when there is no picture, so an earlier image stays hidden; the image is loaded
        // only when a URL exists.
        ivReviewImage.setVisibility(picture == null ? View.GONE : View.VISIBLE);
        if (picture != null) {
            ReviewResponse.ReviewData.loadImage(ivReviewImage, picture);
        }
    }
}

/*
 * Binds one product review card to a ReviewResponse.ReviewData. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads the item and writes the rating,
 * name, date, title, verified-buyer flag and up to two review thumbnails. Bits above 0x3 are set
 * and tested only inside one executeBindings call to route the image cases. Once the binding is
 * constructed, mDirtyFlags therefore holds only 0x1 or 0x2 between calls. A null item binds as
 * null text, score 0 and hidden images.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.cart.model.ReviewResponse;

import java.util.ArrayList;

public class ReviewItemBinding extends ProductReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 go to views located by their layout tags, so these id-only views take 8 to
        // 12, and mapBindings needs 13 slots.
        sViewsWithIds.put(R.id.guideline_left, 8);
        sViewsWithIds.put(R.id.guideline_right, 9);
        sViewsWithIds.put(R.id.guideline_top, 10);
        sViewsWithIds.put(R.id.guideline_bottom, 11);
        sViewsWithIds.put(R.id.text_review_desc, 12);
    }
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public ReviewItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReviewItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[11], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (ImageView) bindings[6], (ImageView) bindings[7], (AppCompatRatingBar) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[3]);
        // Clears the tag of each view that was located by tag, once the superclass holds it in a
        // field.
        imageReview1.setTag(null);
        imageReview2.setTag(null);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        rbReviewRating.setTag(null);
        textName.setTag(null);
        textReviewDate.setTag(null);
        textReviewTitle.setTag(null);
        textVerifiedBuyer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        if (BR.item == variableId) {
            setItem((ReviewResponse.ReviewData) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(@Nullable final ReviewResponse.ReviewData item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewResponse.ReviewData item = mItem;
        // A new item (0x1) or invalidateAll (0x2) forces a full recomputation; with neither set,
        // every value below keeps its default.
        long itemDirty = dirtyFlags & 0x3L;
        boolean itemImagesNotNull;
        int itemImagesSize;
        boolean itemImagesSizeGreaterThan0;
        boolean itemImagesSizeGreaterThan1;
        String itemUserDisplayName;
        String itemCreatedAt;
        boolean itemVerifiedBuyer;
        String itemTitle;
        int itemScore;
        ArrayList<ReviewResponse.ImageData> itemImages;
        if (itemDirty != 0) {
            ReviewResponse.User itemUser;
            if (item != null) {
                itemUser = item.getUser();
                itemCreatedAt = item.getCreatedAt();
                itemVerifiedBuyer = item.getVerifiedBuyer();
                itemTitle = item.getTitle();
                itemImages = item.getImagesData();
                itemScore = item.getScore();
            } else {
                itemVerifiedBuyer = false;
                itemScore = 0;
                itemUser = null;
                itemCreatedAt = null;
                itemTitle = null;
                itemImages = null;
            }
            itemUserDisplayName = itemUser != null ? itemUser.getDisplayName() : null;
            itemImagesNotNull = itemImages != null;
            if (itemDirty != 0) {
                dirtyFlags |= itemImagesNotNull ? 133120L : 66560L;
            }
            if (itemImages != null) {
                itemImagesSize = itemImages.size();
            } else {
                itemImagesSize = 0;
            }
            itemImagesSizeGreaterThan0 = itemImagesSize > 0;
            itemImagesSizeGreaterThan1 = itemImagesSize > 1;
            // 0x20 marks at least one image and 0x80 at least two. The thumbnail step below calls
            // get(0) and get(1) only under these bits, so a list of size 1 never reaches get(1).
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemImagesSizeGreaterThan0 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemImagesSizeGreaterThan1 ? 0x80L : 0x40L;
            }
        } else {
            itemImagesSize = 0;
            itemImagesNotNull = false;
            itemImagesSizeGreaterThan0 = false;
            itemImagesSizeGreaterThan1 = false;
            itemVerifiedBuyer = false;
            itemScore = 0;
            itemUserDisplayName = null;
            itemImages = null;
            itemCreatedAt = null;
            itemTitle = null;
        }

        String secondThumbUrl;
        String firstThumbUrl;
        // Images are read again from the item. With a null item, itemImages keeps the null from
        // above and both URLs stay null.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (item != null) {
                itemImages = item.getImagesData();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                ReviewResponse.ImageData secondImage = itemImages != null ? itemImages.get(1) : null;
                secondThumbUrl = secondImage != null ? secondImage.getThumbUrl() : null;
            } else {
                secondThumbUrl = null;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                ReviewResponse.ImageData firstImage = itemImages != null ? itemImages.get(0) : null;
                firstThumbUrl = firstImage != null ? firstImage.getThumbUrl() : null;
            } else {
                firstThumbUrl = null;
            }
        } else {
            secondThumbUrl = null;
            firstThumbUrl = null;
        }

        long visibilityDirty = dirtyFlags & 0x3L;
        int imageReview2Visibility = View.GONE;
        boolean showSecondImage;
        int imageReview1Visibility;
        if (visibilityDirty != 0) {
            // The second image needs at least two entries, the first at least one; a null list
            // counts as zero.
            showSecondImage = itemImagesNotNull && itemImagesSizeGreaterThan1;
            boolean showFirstImage = itemImagesNotNull && itemImagesSizeGreaterThan0;
            if (visibilityDirty != 0) {
                // 0x1000 means the second image is not shown, and the step further down then
                // chooses between INVISIBLE and GONE.
                dirtyFlags |= showSecondImage ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showFirstImage ? 8L : 4L;
            }
            imageReview1Visibility = showFirstImage ? View.VISIBLE : View.GONE;
        } else {
            imageReview1Visibility = 0;
            showSecondImage = false;
        }

        String secondImageUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            // An empty list drops the first URL, so imageReview1 receives a null URL together with
            // GONE.
            if (!itemImagesSizeGreaterThan0) {
                firstThumbUrl = null;
            }
            secondImageUrl = itemImagesSizeGreaterThan1 ? secondThumbUrl : null;
        } else {
            secondImageUrl = null;
            firstThumbUrl = null;
        }

        long secondImageHiddenDirty = dirtyFlags & 0x1000L;
        boolean itemImagesNull;
        // For a list of one image: showSecondImage is false, so 0x1000 is set, the list is not
        // null, so 0x4000 is set, and it is not empty. imageReview2 therefore ends INVISIBLE with
        // a null URL. A null or empty list leaves it GONE.
        if (secondImageHiddenDirty != 0) {
            if (item != null) {
                itemImages = item.getImagesData();
            }
            itemImagesNull = itemImages == null;
            if (secondImageHiddenDirty != 0) {
                dirtyFlags |= itemImagesNull ? 0x8000L : 0x4000L;
            }
        } else {
            itemImagesNull = false;
        }
        // A list is counted as empty only on the not-null branch (0x4000). The size is read again
        // from the list, or taken from the size computed above when the local is null.
        boolean itemImagesEmpty = (dirtyFlags & 0x4000L) != 0
                && (itemImages != null ? itemImages.size() : itemImagesSize) == 0;
        long noImagesDirty = 0x1000L & dirtyFlags;
        if (noImagesDirty != 0) {
            boolean noImages = itemImagesNull || itemImagesEmpty;
            if (noImagesDirty != 0) {
                dirtyFlags |= noImages ? 512L : 256L;
            }
            // keep the space of the second image when there is exactly one image
            if (!noImages) {
                imageReview2Visibility = View.INVISIBLE;
            }
        } else {
            imageReview2Visibility = 0;
        }
        long bindDirty = dirtyFlags & 0x3L;
        // With two or more images showSecondImage wins, and 0 is View.VISIBLE. The outcomes for
        // imageReview2 are GONE for none, INVISIBLE for one and VISIBLE for two or more.
        if (bindDirty == 0 || showSecondImage) {
            imageReview2Visibility = 0;
        }
        // Views are written only when 0x1 or 0x2 was pending, so a call with nothing pending
        // leaves every view as it was.
        if (bindDirty != 0) {
            this.imageReview1.setVisibility(imageReview1Visibility);
            ViewBinder.setImageUrl(this.imageReview1, firstThumbUrl, 0, false);
            this.imageReview2.setVisibility(imageReview2Visibility);
            ViewBinder.setImageUrl(this.imageReview2, secondImageUrl, 0, false);
            RatingBarBindingAdapter.setRating(this.rbReviewRating, itemScore);
            TextViewBindingAdapter.setText(this.textName, itemUserDisplayName);
            ViewBinder.setReviewDate(this.textReviewDate, itemCreatedAt);
            ViewBinder.setHtmlText(this.textReviewTitle, itemTitle);
            ViewBinder.setVisible(this.textVerifiedBuyer, itemVerifiedBuyer);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which executeBindings handles the same way as a
                // newly set item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }
}

/*
 * Connects a NewHomeVariantFeaturedCollectionViewHolder to its item view: the constructor looks up
 * three views in source, checks their classes and stores them in the holder, and unbind nulls the
 * same fields, after which a second unbind throws.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewHomeVariantFeaturedCollectionViewHolder_ViewBinding implements Unbinder {
    private NewHomeVariantFeaturedCollectionViewHolder target;

    @UiThread
    public NewHomeVariantFeaturedCollectionViewHolder_ViewBinding(NewHomeVariantFeaturedCollectionViewHolder target,
                                                                  View source) {
        this.target = target;

        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.ll_feature_collection_parent, "field 'parentLayout'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_featured_collection_title, "field 'title'", TextView.class);
        // The image must be a CircleImageView, not merely an ImageView; a plain ImageView at this
        // id makes the lookup throw with the quoted field name.
        target.imageViewProduct = Utils.findRequiredViewAsType(source, R.id.iv_featured_collection_image, "field 'imageViewProduct'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeVariantFeaturedCollectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above rejects repeat calls.
        this.target = null;

        target.parentLayout = null;
        target.title = null;
        target.imageViewProduct = null;
    }
}

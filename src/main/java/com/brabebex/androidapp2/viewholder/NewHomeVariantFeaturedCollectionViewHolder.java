/*
 * Holds the parent layout, title label and round image of one featured-collection item;
 * NewHomeVariantFeaturedCollectionViewHolder_ViewBinding fills these fields from the annotated
 * ids, and they are null before binding and after unbind.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewHomeVariantFeaturedCollectionViewHolder extends BaseViewHolder {

    @BindView(R.id.ll_feature_collection_parent)
    public ConstraintLayout parentLayout;
    @BindView(R.id.tv_featured_collection_title)
    public TextView title;
    @BindView(R.id.iv_featured_collection_image)
    public CircleImageView imageViewProduct;

    /**
     * Forwards the item view to BaseViewHolder only.
     */
    public NewHomeVariantFeaturedCollectionViewHolder(View itemView) {
        super(itemView);
    }
}

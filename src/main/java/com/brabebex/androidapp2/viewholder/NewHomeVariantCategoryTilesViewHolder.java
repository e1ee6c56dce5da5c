/*
 * Holds the card, name label and image of one category tile;
 * NewHomeVariantCategoryTilesViewHolder_ViewBinding fills these public fields from the annotated
 * ids and nulls them on unbind.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class NewHomeVariantCategoryTilesViewHolder extends BaseViewHolder {

    @BindView(R.id.cardView)
   public CardView cardView;
    @BindView(R.id.name_product)
    public TextView txtNameProduct;
    @BindView(R.id.image_product)
    public ImageView imageViewProduct;

    /**
     * Forwards the tile view to BaseViewHolder only.
     */
    public NewHomeVariantCategoryTilesViewHolder(View itemView) {
        super(itemView);
    }
}

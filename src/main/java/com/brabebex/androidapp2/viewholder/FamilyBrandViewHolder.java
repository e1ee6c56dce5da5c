/*
 * Row holder for one image view, imgFamilyBrands, whose field is package-private, so only classes
 * in this viewholder package can reach it directly.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class FamilyBrandViewHolder extends BaseViewHolder{
    @BindView(R.id.imgFamilyBrands)
    ImageView imgFamilyBrands;
    public FamilyBrandViewHolder(View itemView) {
        super(itemView);
    }
}

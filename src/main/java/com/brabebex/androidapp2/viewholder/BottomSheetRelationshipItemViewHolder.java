/*
 * Bottom-sheet row holder with an arrow image and a title text, bound from iv_arrow and tv_title
 * by its _ViewBinding class.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class BottomSheetRelationshipItemViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_arrow)
    public ImageView imageViewArrow;
    @BindView(R.id.tv_title)
    public TextView textViewTitle;
    public BottomSheetRelationshipItemViewHolder(View itemView) {
        super(itemView);
    }
}

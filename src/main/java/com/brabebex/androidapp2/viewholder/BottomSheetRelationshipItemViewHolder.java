package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.adapters.BaseViewHolder;

/**
 * Relationship entry in a bottom sheet with an arrow icon and a title.
 */
public class BottomSheetRelationshipItemViewHolder extends BaseViewHolder {
    @BindView
    public ImageView imageViewArrow;
    @BindView
    public TextView textViewTitle;
    public BottomSheetRelationshipItemViewHolder(View itemView) {
        super(itemView);
    }
}

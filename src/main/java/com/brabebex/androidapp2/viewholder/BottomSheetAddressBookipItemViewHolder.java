package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.adapters.BaseViewHolder;

/**
 * Address book entry in a bottom sheet: a type icon, two text lines and a contacts container.
 */
public class BottomSheetAddressBookipItemViewHolder extends BaseViewHolder {
    @BindView
    public ImageView imageViewAddressType;
    @BindView
    public TextView textViewTitle1,textViewTitle2;
    @BindView
    public LinearLayout lnrContacts;
    public BottomSheetAddressBookipItemViewHolder(View itemView) {
        super(itemView);
    }
}

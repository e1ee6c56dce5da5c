/*
 * Bottom-sheet row holder exposing an address-type image, two title text views and a contacts
 * LinearLayout, bound from iv_address_type, tv_title_1, tv_title_2 and lnrContacts by the matching
 * _ViewBinding class.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class BottomSheetAddressBookipItemViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_address_type)
    public ImageView imageViewAddressType;
    @BindView(R.id.tv_title_1)
    public TextView textViewTitle1;
    @BindView(R.id.tv_title_2)
    public TextView textViewTitle2;
    @BindView(R.id.lnrContacts)
    public LinearLayout lnrContacts;
    public BottomSheetAddressBookipItemViewHolder(View itemView) {
        super(itemView);
    }
}

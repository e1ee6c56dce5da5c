/*
 * Row holder for a single location text view, txtLocation, which AddressViewHolder_ViewBinding
 * fills from txtLoc and clears again.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class AddressViewHolder extends BaseViewHolder {
    @BindView(R.id.txtLoc)
    public AppCompatTextView txtLocation;
    public AddressViewHolder(View itemView) {
        super(itemView);
    }
}

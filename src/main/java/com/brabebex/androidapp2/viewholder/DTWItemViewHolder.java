/*
 * Row holder with one radio button, dtCheckbox, which DTWItemViewHolder_ViewBinding fills from
 * dt_checkbox and clears.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class DTWItemViewHolder extends BaseViewHolder {
    @BindView(R.id.dt_checkbox)
    public RadioButton dtCheckbox;

    public DTWItemViewHolder(View view) {
        super(view);
    }
}

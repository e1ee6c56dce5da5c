package com.brabebex.androidapp2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The screens' drop-down lists (location types, countries, states, cities, quantities). Picking the item that is
 * already chosen reports the choice again, so that a screen can act on a pick that changes nothing.
 */
public class CustomeSpinner extends AppCompatSpinner {

    public CustomeSpinner(Context context) {
        super(context);
    }

    public CustomeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        reportSameSelection(same, position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        reportSameSelection(same, position);
    }

    private void reportSameSelection(boolean same, int position) {
        if (same && getOnItemSelectedListener() != null && position >= 0) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}

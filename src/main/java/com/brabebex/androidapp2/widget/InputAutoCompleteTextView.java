package com.brabebex.androidapp2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** An address line that offers its suggestions from the first letter typed. */
public class InputAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public InputAutoCompleteTextView(Context context) {
        super(context);
    }

    public InputAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        return getText().length() > 0;
    }
}

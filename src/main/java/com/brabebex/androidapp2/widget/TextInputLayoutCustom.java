package com.brabebex.androidapp2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/** The payment form's labelled fields (expiry month, security code), as its layout names them. */
public class TextInputLayoutCustom extends TextInputLayout {

    public TextInputLayoutCustom(Context context) {
        super(context);
    }

    public TextInputLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

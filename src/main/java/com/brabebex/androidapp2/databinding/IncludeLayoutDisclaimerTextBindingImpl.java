package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds include_layout_disclaimer_text, whose root alone its binding holds (see RootOnlyBinding). */
public class IncludeLayoutDisclaimerTextBindingImpl extends RootOnlyBinding {

    public IncludeLayoutDisclaimerTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

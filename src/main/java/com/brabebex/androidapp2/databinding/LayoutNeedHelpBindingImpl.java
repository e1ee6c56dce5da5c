package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds layout_need_help, whose root alone its binding holds (see RootOnlyBinding). */
public class LayoutNeedHelpBindingImpl extends RootOnlyBinding {

    public LayoutNeedHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds gridview_footer, whose root alone its binding holds (see RootOnlyBinding). */
public class GridviewFooterBindingImpl extends RootOnlyBinding {

    public GridviewFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

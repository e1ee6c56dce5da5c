package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds adapter_order, whose root alone its binding holds (see RootOnlyBinding). */
public class AdapterOrderBindingImpl extends RootOnlyBinding {

    public AdapterOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

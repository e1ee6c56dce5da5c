package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds adapter_my_orders, whose root alone its binding holds (see RootOnlyBinding). */
public class AdapterMyOrdersBindingImpl extends RootOnlyBinding {

    public AdapterMyOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

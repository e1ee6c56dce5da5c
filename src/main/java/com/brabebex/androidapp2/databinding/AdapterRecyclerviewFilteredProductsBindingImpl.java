package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds adapter_recyclerview_filtered_products, whose root alone its binding holds (see RootOnlyBinding). */
public class AdapterRecyclerviewFilteredProductsBindingImpl extends RootOnlyBinding {

    public AdapterRecyclerviewFilteredProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

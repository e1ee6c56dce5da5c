package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds item_subscription, whose root alone its binding holds (see RootOnlyBinding). */
public class ItemSubscriptionBindingImpl extends RootOnlyBinding {

    public ItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds row_subscription_order, whose root alone its binding holds (see RootOnlyBinding). */
public class RowSubscriptionOrderBindingImpl extends RootOnlyBinding {

    public RowSubscriptionOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

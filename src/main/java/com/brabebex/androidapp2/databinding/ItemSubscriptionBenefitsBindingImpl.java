package com.brabebex.androidapp2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds item_subscription_benefits, whose root alone its binding holds (see RootOnlyBinding). */
public class ItemSubscriptionBenefitsBindingImpl extends RootOnlyBinding {

    public ItemSubscriptionBenefitsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Abstract base for subscription UI states; subclasses pass a null DefaultConstructorMarker.
 */
package com.cyvavia.bean.subscription;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SubscriptionUIState {
    private SubscriptionUIState() { }

    public SubscriptionUIState(DefaultConstructorMarker marker) {
        this();
    }
}

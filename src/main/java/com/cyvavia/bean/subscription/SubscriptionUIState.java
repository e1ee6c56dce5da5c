package com.cyvavia.bean.subscription;

import g.b0.d.g_2;

public abstract class SubscriptionUIState {
    /**
     * The public constructor ignores its marker argument, so null is accepted.
     */
    private SubscriptionUIState() { }

    public SubscriptionUIState(g_2 marker) {
        this();
    }
}

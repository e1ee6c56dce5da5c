package com.cyvavia.bean.product;

import g.b0.d.g_2;

/**
 * The no-argument constructor is private, so subclasses must use the public one.
 */
public abstract class ProductUIState {
    private ProductUIState() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public ProductUIState(g_2 constructorMarker) {
        this();
    }
}

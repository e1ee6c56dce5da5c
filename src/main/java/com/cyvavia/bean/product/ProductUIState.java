/*
 * Abstract base for product UI states; subclasses must call the constructor that takes the marker.
 */
package com.cyvavia.bean.product;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProductUIState {
    private ProductUIState() {
    }

    public ProductUIState(DefaultConstructorMarker constructorMarker) {
        this();
    }
}

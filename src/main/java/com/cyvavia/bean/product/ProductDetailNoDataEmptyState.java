/*
 * Single shared UI state for a product detail with no data; the private constructor lets the
 * static block create the only instance, INSTANCE.
 */
package com.cyvavia.bean.product;

public final class ProductDetailNoDataEmptyState extends ProductUIState {
    public static final ProductDetailNoDataEmptyState INSTANCE;

    private ProductDetailNoDataEmptyState() {
        super((kotlin.jvm.internal.DefaultConstructorMarker)null);
    }

    static {
        ProductDetailNoDataEmptyState instance = new ProductDetailNoDataEmptyState();
        INSTANCE = instance;
    }
}

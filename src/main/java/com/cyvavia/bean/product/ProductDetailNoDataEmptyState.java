package com.cyvavia.bean.product;

/**
 * Single shared instance, so compare it with == or instanceof.
 */
public final class ProductDetailNoDataEmptyState extends ProductUIState {
    public static final ProductDetailNoDataEmptyState INSTANCE;

    private ProductDetailNoDataEmptyState() {
        // Passes null because the superclass constructor ignores its argument.
        super((g.b0.d.g_2)null);
    }

    static {
        ProductDetailNoDataEmptyState instance = new ProductDetailNoDataEmptyState();
        INSTANCE = instance;
    }
}

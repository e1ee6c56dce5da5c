package com.usebutton.merchant;

/**
 * Stand-in for Button's merchant library (com.usebutton.merchant:button-merchant): an order, of which the code
 * names only the line item type.
 */
public final class Order {
    private Order() {
    }

    public static final class LineItem {
    }
}

package com.cyvavia.callback.orders;

import java.io.Serializable;
import java.util.ArrayList;

/** An order of the customer's order history: its numbers, when it was placed, and its lines. */
public class OrderGroup implements Serializable {

    private String orderNumber;
    private String intOrderNumber;
    private ArrayList<OrderItem> items;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getIntOrderNumber() {
        return intOrderNumber;
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }
}

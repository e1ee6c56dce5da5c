package com.cyvavia.network.responses.orders;

import com.cyvavia.callback.orders.OrderGroup;

import java.util.ArrayList;

/** The orders that the orders service holds for an e-mail address. */
public class OrdersResponse {

    private ArrayList<OrderGroup> orders;

    public ArrayList<OrderGroup> getOrders() {
        return orders;
    }
}

package com.cyvavia.network.responses.order;

import com.cyvavia.callback.model.order.OrderDetail;

import java.util.ArrayList;

/** An order number's orders, and whether they can still be changed ("true" or "false"). */
public class OrderResponse {

    private String modifyOrder;
    private ArrayList<OrderDetail> orders;

    public String getModifyOrder() {
        return modifyOrder;
    }

    public ArrayList<OrderDetail> getOrders() {
        return orders;
    }
}

package com.brabebex.androidapp2.handlers;

import com.cyvavia.callback.model.order.OrderDetail;
import com.cyvavia.callback.order.OrderData;
import com.cyvavia.callback.order.detail.AddressDetail;
import com.cyvavia.callback.orders.OrderItem;

import java.util.ArrayList;
import java.util.List;

/** Reads the order screens' lines and the recipient's address out of an order of the orders service. */
public final class OrderHelper {

    public static final Companion Companion = new Companion();

    private OrderHelper() {
    }

    public static final class Companion {

        private Companion() {
        }

        /** The order's lines, each with the order's numbers and its recipient's name, phone and address. */
        public List<OrderData> getOrderItems(OrderDetail order) {
            List<OrderData> lines = new ArrayList<>();
            if (order == null || order.getItems() == null) return lines;
            OrderDetail.RecipientProfile recipient = order.getRecipientProfiles() == null || order.getRecipientProfiles().isEmpty()
                    ? null : order.getRecipientProfiles().get(0);
            AddressDetail address = getDeliveryAddress(order);
            for (OrderItem item : order.getItems()) {
                OrderData line = new OrderData();
                line.setInitOrderNumber(order.getOrderNumber());
                line.setBrandOrderNumber(order.getIntOrderNumber());
                line.setBrandCode(order.getBrandCode());
                line.setPrdImgCtg(item.getPrdImgCtg());
                line.setPrdImgTmn(item.getPrdImgCtg());
                line.setGiftMessage(item.getCardMessage());
                line.setDelivery_on_or_before(item.getDeliveryDate() != null ? item.getDeliveryDate() : item.getEstimatedDeliveryDate());
                line.setRecpFirstName(recipient != null ? recipient.getFirstName() : item.getRecpFirstName());
                line.setRecpLastName(recipient != null ? recipient.getLastName() : item.getRecpLastName());
                line.setPhone(recipient != null ? recipient.getPhoneNumber() : null);
                if (address != null) {
                    line.setAddressLine1(address.getAddressLine1());
                    line.setAddressLine2(address.getAddressLine2());
                    line.setCityName(address.getCityName());
                    line.setStateCode(address.getState());
                    line.setZipCode(address.getZipCode());
                }
                lines.add(line);
            }
            return lines;
        }

        /** The address of the order's first recipient, or null when it names none. */
        public AddressDetail getDeliveryAddress(OrderDetail order) {
            if (order == null || order.getRecipientProfiles() == null) return null;
            for (OrderDetail.RecipientProfile recipient : order.getRecipientProfiles()) {
                if (recipient.getAddressDetail() != null && !recipient.getAddressDetail().isEmpty()) {
                    return recipient.getAddressDetail().get(0);
                }
            }
            return null;
        }
    }
}

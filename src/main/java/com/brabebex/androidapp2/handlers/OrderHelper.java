/*
 * Turns one OrderDetail into the order screens' lines, one OrderData per item. Both methods sit on
 * the Companion singleton. getOrderItems takes the phone from the first recipient profile and
 * calls getDeliveryAddress once. It then copies the order fields, that phone and that address into
 * every line. A null order or item list gives an empty list, not null.
 */
package com.brabebex.androidapp2.handlers;

import com.cyvavia.callback.model.order.OrderDetail;
import com.cyvavia.callback.order.OrderData;
import com.cyvavia.callback.order.detail.AddressDetail;
import com.cyvavia.callback.orders.OrderItem;

import java.util.ArrayList;
import java.util.List;

/** Reads the order screens' lines and the recipient's address out of a brand order of the orders service. */
public final class OrderHelper {

    /**
     * The static instance through which callers reach both methods, since the outer class has only
     * a private constructor.
     */
    public static final Companion Companion = new Companion();

    private OrderHelper() {
    }

    public static final class Companion {

        private Companion() {
        }

        /** The brand order's lines, each with the order's number and brand and its recipient's name, phone and address. */
        public List<OrderData> getOrderItems(OrderDetail order) {
            List<OrderData> lines = new ArrayList<>();
            // Returns the empty list rather than null, so callers can iterate without a check.
            if (order == null || order.getItems() == null) return lines;
            // The phone always comes from the first profile, even when a later profile holds the
            // address; with no profiles it stays null.
            OrderDetail.RecipientProfile recipient = order.getRecipientProfiles() == null || order.getRecipientProfiles().isEmpty()
                    ? null : order.getRecipientProfiles().get(0);
            // Looked up once before the loop, so every line carries the same address.
            AddressDetail address = getDeliveryAddress(order);
            for (OrderItem item : order.getItems()) {
                OrderData line = new OrderData();
                line.setInitOrderNumber(order.getOrderNumber());
                line.setBrandOrderNumber(order.getOrderNumber());
                line.setBrandCode(order.getBrandCode());
                line.setPrdImgCtg(item.getPrdImgCtg());
                line.setPrdImgTmn(item.getPrdImgCtg());
                line.setGiftMessage(item.getCardMessage());
                line.setDelivery_on_or_before(item.getEstimatedDeliveryDate());
                line.setRecpFirstName(item.getRecpFirstName());
                line.setRecpLastName(item.getRecpLastName());
                line.setPhone(recipient != null ? recipient.getPhoneNumber() : null);
                // Without an address, the line's address fields keep whatever OrderData starts
                // with.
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

        /** The address of the brand order's first recipient that names one, or null. */
        public AddressDetail getDeliveryAddress(OrderDetail order) {
            if (order == null || order.getRecipientProfiles() == null) return null;
            // Profiles are scanned in order; e.g. for profiles [no address, [A, B]] the result is
            // A.
            for (OrderDetail.RecipientProfile recipient : order.getRecipientProfiles()) {
                if (recipient.getAddressDetail() != null && !recipient.getAddressDetail().isEmpty()) {
                    return recipient.getAddressDetail().get(0);
                }
            }
            return null;
        }
    }
}

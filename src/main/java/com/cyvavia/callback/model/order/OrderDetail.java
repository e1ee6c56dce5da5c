package com.cyvavia.callback.model.order;

import com.cyvavia.callback.order.detail.AddressDetail;
import com.cyvavia.callback.orders.OrderItem;

import java.io.Serializable;
import java.util.ArrayList;

/** One order of an order number (a number may hold one a recipient): its recipients, payment and lines. */
public class OrderDetail implements Serializable {

    private String orderNumber;
    private String intOrderNumber;
    private String brandCode;
    private ArrayList<RecipientProfile> recipientProfiles;
    private BillingProfile billingProfile;
    private ArrayList<OrderItem> items;

    /** A recipient of the order, with their phones and addresses. */
    public static class RecipientProfile implements Serializable {
        private String firstName;
        private String lastName;
        private ArrayList<Phones> phones;
        private ArrayList<AddressDetail> addressDetail;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        /** The recipient's first phone number, or null. */
        public String getPhoneNumber() {
            if (phones == null) return null;
            for (Phones group : phones) {
                if (group.phone != null && !group.phone.isEmpty()) return group.phone.get(0).number;
            }
            return null;
        }

        public ArrayList<AddressDetail> getAddressDetail() {
            return addressDetail;
        }
    }

    static class Phones implements Serializable {
        ArrayList<Phone> phone;
    }

    static class Phone implements Serializable {
        String number;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getIntOrderNumber() {
        return intOrderNumber;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public ArrayList<RecipientProfile> getRecipientProfiles() {
        return recipientProfiles;
    }

    public BillingProfile getBillingProfile() {
        return billingProfile;
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }
}

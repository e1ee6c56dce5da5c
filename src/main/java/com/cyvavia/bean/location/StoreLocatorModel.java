package com.cyvavia.bean.location;

/** A shop of the store search: its name, address and phone. */
public class StoreLocatorModel {

    private String name;
    private String address;
    private String phone;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}

package com.cyvavia.bean.response;

import com.cyvavia.bean.MyOffer;

import java.util.List;

/** The offers open to a customer. */
public class MyOfferResponse {

    private List<MyOffer> data;

    public List<MyOffer> getData() {
        return data;
    }
}

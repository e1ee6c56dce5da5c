package com.cyvavia.bean.response;

import com.google.gson.annotations.SerializedName;

/** The customer's account in the loyalty programme: their points balance and when they joined. */
public class CustomerDetailResponse {

    private Data data;

    public CustomerDetailResponse(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("points_balance")
        private String balance;
        @SerializedName("enrolled_at")
        private String enrolled_at;

        public String getBalance() {
            return balance;
        }

        public String getEnrolled_at() {
            return enrolled_at;
        }
    }
}

package com.cyvavia.service.request;

import retrofit2.Call;

/** A service request in flight, which its screen cancels when the customer gives up waiting. */
public class PendingRequest {

    private final Call<?> call;

    public PendingRequest(Call<?> call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}

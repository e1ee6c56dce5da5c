/*
 * Builds a JSON form from the contact details once, in the constructor, then PUTs it through
 * ServiceClient when execute runs. The Call is kept so that cancel can stop it. The callback gets
 * the answer's JsonObject or the error. The form does not change after construction, so a second
 * execute sends the same form as a new Call and replaces the one kept.
 */
package com.cyvavia.h.j;

import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.ServiceClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * The contact-us form sent to customer service (base_url_services, r/api/customer-service/form): the answer as the
 * service gives it (esbSaltaServiceResponse.putCustomerServiceFormResponse, its status or its error), which
 * ContactusActivity reads; execute sends it, cancel stops it.
 */
public class CustomerServiceFormRequest {

    /**
     * Retrofit builds the implementation from this interface and joins the path to the
     * base_url_services address.
     */
    interface Api {
        @PUT("r/api/customer-service/form")
        Call<JsonObject> send(@Body JsonObject form);
    }

    private final JsonObject form = new JsonObject();
    private final ResponseCallback callback;
    /**
     * Null until execute runs, so cancel does nothing before then.
     */
    private Call<JsonObject> call;

    public CustomerServiceFormRequest(String email, String orderNumber, String orderDate, String firstName,
                                      String lastName, String orderLine1, String productCode, String orderLine2,
                                      String enquiryCategory, String emailRequestType, String siteId,
                                      ResponseCallback callback) {
        form.addProperty("email", email);
        form.addProperty("orderNumber", orderNumber);
        form.addProperty("orderDate", orderDate);
        form.addProperty("firstName", firstName);
        form.addProperty("lastName", lastName);
        form.addProperty("orderLine1", orderLine1);
        form.addProperty("productCode", productCode);
        form.addProperty("orderLine2", orderLine2);
        form.addProperty("enquiryCategory", enquiryCategory);
        form.addProperty("emailRequestType", emailRequestType);
        form.addProperty("siteId", siteId);
        this.callback = callback;
    }

    public void execute() {
        // Only the latest Call is kept, so cancel stops only the last send.
        call = ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).send(form), callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}

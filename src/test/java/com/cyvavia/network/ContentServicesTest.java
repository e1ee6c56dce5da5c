/*
 * Drives the content screens' request classes against the local server and reads their answers as
 * raw JSON, as those screens do. A request is built with its arguments and the Answer, then
 * execute sends it. A refusal here often comes back as a success whose body carries an error
 * entry, so the tests look inside the JSON rather than at the callback's error.
 */
package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.h.j.CustomerServiceFormRequest;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.request.RadioListenerOfferRequest;
import com.cyvavia.network.request.SubCategoryListRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServer;

/**
 * The content screens' services against the local server: a radio or TV offer code and its category (RadioTvActivity),
 * and the contact-us form (ContactusActivity), read as those screens read the answers.
 */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class ContentServicesTest {

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        Loader.instance.init(application);
        LocalServer.start();
    }

    /**
     * The answer is turned back into text and parsed, then walked down esbSaltaServiceResponse,
     * the named response and the named result; a missing key makes the test fail with a
     * JSONException.
     */
    private static JSONObject result(Answer answer, String response, String result) throws Exception {
        return new JSONObject(answer.response.toString()).getJSONObject("esbSaltaServiceResponse")
                .getJSONObject(response).getJSONObject(result);
    }

    @Test
    public void anOfferCodeOpensItsCategoryAndAnUnknownOneIsRefused() throws Exception {
        Answer offer = new Answer();
        new RadioListenerOfferRequest("radio20", offer).execute();
        JSONObject found = result(offer.await(), "getRadioListenerOfferResponse", "getRadioListenerOfferResult");
        // A found offer is shown by an flwsError without an errorMessage, not by the callback's
        // error.
        assertFalse(found.getJSONObject("flwsErrors").getJSONObject("flwsError").has("errorMessage"));
        // The category id read from the offer is what the sub-category request asks for, so the
        // second call depends on the first.
        String categoryId = found.getJSONObject("radioOffer").getString("categoryId");

        Answer categories = new Answer();
        new SubCategoryListRequest(categoryId, categories).execute();
        JSONObject category = result(categories.await(), "getSubCategoryListResponse", "getSubCategoryListResult")
                .getJSONObject("subCategoryList").getJSONArray("category").getJSONObject(0);
        assertEquals("Same-Day Delivery", category.getString("name"));
        // The first category's first property value is read as a string.
        assertEquals("2", category.getJSONArray("properties").getJSONObject(0).getString("value"));

        Answer unknown = new Answer();
        new RadioListenerOfferRequest("NOPE", unknown).execute();
        // An unknown code is not a callback failure: the answer's flwsError carries an
        // errorMessage instead.
        assertTrue(result(unknown.await(), "getRadioListenerOfferResponse", "getRadioListenerOfferResult")
                .getJSONObject("flwsErrors").getJSONObject("flwsError").has("errorMessage"));
    }

    @Test
    public void theContactFormIsTakenOrRefusedWithItsError() throws Exception {
        Answer sent = new Answer();
        // Positional arguments only; a filled form answers with responseStatus "200" as a string.
        new CustomerServiceFormRequest("pat.lee@example.com", "100200", "2026-12-01", "Pat", "Lee", "Late delivery", "",
                "", "Order status", "email", "20054", sent).execute();
        assertEquals("200", new JSONObject(sent.await().response.toString()).getJSONObject("esbSaltaServiceResponse")
                .getJSONObject("putCustomerServiceFormResponse").getString("responseStatus"));

        Answer refused = new Answer();
        // Blank fields, the last two aside, are refused inside the response: status "400" and an
        // error message that mentions the email.
        new CustomerServiceFormRequest("", "", "", "", "", "", "", "", "", "email", "20054", refused).execute();
        JSONObject response = new JSONObject(refused.await().response.toString()).getJSONObject("esbSaltaServiceResponse")
                .getJSONObject("putCustomerServiceFormResponse");
        assertEquals("400", response.getString("responseStatus"));
        assertTrue(response.getJSONObject("putCustomerServiceFormResult").getJSONObject("flwsErrors")
                .getJSONObject("flwsError").getString("errorMessage").contains("email"));
    }
}

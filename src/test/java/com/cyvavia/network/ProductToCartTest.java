/*
 * Checks that a product added to the cart with its delivery date, zip code and one add-on comes
 * back as the same line when the cart is read. The test first sets up analytics and the loader on
 * the Robolectric application and starts the local server. It then fetches an access token and
 * stores it in AppPreferences before any cart call is made. Each call takes an Answer, and the
 * test blocks on await before the next step, so the add always finishes before the read.
 */
package com.cyvavia.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.network.responses.cart.CartResponse;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.LocalServer;

/** The product page's add to cart (the product with its date, zip code and add-ons) through the local server. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class ProductToCartTest {

    @Test
    public void theProductGoesIntoTheCartWithItsDeliveryDateAndAddOns() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        Loader.instance.init(application);
        LocalServer.start();
        Answer token = new Answer();
        AuthServices.Companion.fetchAccessToken(token);
        // The token arrives as the untyped response of the Answer and is cast to String, then
        // saved, so the cart requests that follow run with it set.
        AppPreferences.getInstance().setAccessToken((String) token.await().response);

        AddOnsModel chocolates = new AddOnsModel();
        chocolates.setPartNumber("1001-ADD-CHOC");
        chocolates.setQuantity("1");
        ArrayList<AddOnsModel> addOns = new ArrayList<>();
        addOns.add(chocolates);
        ProductCheckoutModel product = new ProductCheckoutModel();
        product.setProductSKU("1001-RRB-12");
        product.setQuantity(1);
        product.setDeliveryDate("2026-12-21");
        product.setZipCode("62701");
        product.setAddOnsModels(addOns);

        Answer added = new Answer();
        ApiClient.INSTANCE.addToCart(product, added);
        // The id of the first item in the add response is kept, so the cart read must return this
        // exact line and not merely some line with the same product.
        String cartItemId = ((CartResponse) added.await().response).getCartItems().get(0).getCartItemId();

        Answer cart = new Answer();
        // The cart is read with the argument "387" as it stands, and the first item of the first
        // recipient is the one compared.
        CartService2.Companion.getCart("387", cart);
        GetMyCartResponse.Recipient.CartItem line =
                ((GetMyCartResponse) cart.await().response).getRecipients().get(0).getCartItems().get(0);
        assertEquals(cartItemId, line.getCartItemId());
        assertEquals("1001-RRB-12", line.getItemInfo().getProductCode());
        // Only the first ten characters are compared, the yyyy-MM-dd part. A value such as
        // "2026-12-21T00:00:00" still matches "2026-12-21", while a different day does not.
        assertEquals("2026-12-21", line.getDeliveryInfo().getDeliveryDate().substring(0, 10));
        assertEquals("1001-ADD-CHOC", line.getAddons().get(0).getItemInfo().getProductCode());
    }
}

/*
 * Checks ListUtils.toCheckoutModels on a cart that Gson parses from inline JSON. Each cart item of
 * each recipient becomes one ProductCheckoutModel, in order, and it carries its recipient's zip
 * code. A null cart gives an empty list rather than an error.
 */
package com.cyvavia.util;

import static org.junit.Assert.assertEquals;

import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

/** The cart as the cart service gives it, turned into the app's checkout models (ListUtils.toCheckoutModels). */
public class CartLinesTest {

    @Test
    public void eachLineOfEachRecipientIsOneCheckoutModel() {
        // The first recipient has two items and the second has one, so three models are expected.
        // The second item has the quantity "x", and the third has an empty itemInfo.
        GetMyCartResponse cart = new Gson().fromJson("{\"recipients\":["
                + "{\"recipientAddress\":{\"zipCode\":\"02110\"},\"cartItems\":["
                + "{\"product\":{\"productCode\":\"1001RRB\",\"productName\":\"Roses\",\"imagePath\":\"https://images.example/\",\"imageName\":\"1001rrb.jpg\"},"
                + "\"itemInfo\":{\"quantity\":\"2\",\"price\":\"49.99\"}},"
                + "{\"product\":{\"productCode\":\"1019CGT\",\"productName\":\"Tulips\"},\"itemInfo\":{\"quantity\":\"x\"}}]},"
                + "{\"recipientAddress\":{\"zipCode\":\"10001\"},\"cartItems\":[{\"product\":{\"productCode\":\"2000\"},\"itemInfo\":{}}]}]}",
                GetMyCartResponse.class);
        List<ProductCheckoutModel> lines = ListUtils.toCheckoutModels(cart);
        assertEquals(3, lines.size());
        assertEquals("1001RRB", lines.get(0).getProductSKU());
        // The image path is imagePath followed directly by imageName.
        assertEquals("https://images.example/1001rrb.jpg", lines.get(0).getProductImagePath());
        assertEquals(2, lines.get(0).getQuantity());
        assertEquals(49.99f, lines.get(0).getPrice(), 0.001f);
        assertEquals("02110", lines.get(1).getZipCode());
        // The quantity "x" is not a number and reads as 1.
        assertEquals(1, lines.get(1).getQuantity());
        assertEquals("10001", lines.get(2).getZipCode());
        assertEquals(0, ListUtils.toCheckoutModels(null).size());
    }
}

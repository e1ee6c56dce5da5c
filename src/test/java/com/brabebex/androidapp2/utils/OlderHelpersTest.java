/*
 * Exercises stand-alone helpers with plain inputs and no server: an insertion-ordered map, the
 * city input filter, HTML to styled text, brand lookup, prices from SKUs parsed with Gson, and
 * subscription labels and checks. Each test builds its input in place and checks only the returned
 * values.
 */
package com.brabebex.androidapp2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** The older program's logic helpers: the featured collections' positions, city names, content HTML, brands. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class OlderHelpersTest {

    @Test
    public void featuredCollectionsAreReadByThePositionOfTheirPutting() {
        IndexedMap<Integer, String> collections = new IndexedMap<>();
        collections.put(3, "third");
        collections.put(1, "first");
        // Putting an existing key again replaces its value but keeps its first position, so index
        // 0 is still key 3.
        collections.put(3, "third again");
        assertEquals("third again", collections.getValueAt(0));
        // Both getByIndex and getValueAt read by position. An out-of-range index such as -1 gives
        // null, as does get with a key never put.
        assertEquals("first", collections.getByIndex(1));
        assertNull(collections.get(2));
        assertNull(collections.getValueAt(-1));
    }

    @Test
    public void aCityFieldKeepsTheLettersOfCityNames() {
        SpannableStringBuilder field = new SpannableStringBuilder();
        CharSequence typed = "St. John's-1 @Bay";
        // Follows InputFilter's contract: the digit and the at-sign are dropped, while letters,
        // spaces, period, apostrophe and hyphen stay. A null return means the typed text is kept
        // unchanged.
        CharSequence kept = CityInputFilters.cityFilter().filter(typed, 0, typed.length(), field, 0, 0);
        assertEquals("St. John's- Bay", kept.toString());
        assertNull(CityInputFilters.create().filter("Albany", 0, 6, field, 0, 0));
    }

    @Test
    public void contentHtmlShowsWithoutTagsOrTrailingLinesAndItsLinksInTheColour() {
        // The paragraph tag would leave trailing newlines after conversion; the expected string
        // has none.
        Spanned text = HtmlTextUtils.getStyledText(RuntimeEnvironment.getApplication(),
                "<p>Fresh <b>every</b> month. <a href=\"https://www.shop.example/faq\">Details</a></p>", Color.RED);
        assertEquals("Fresh every month. Details", text.toString());
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://www.shop.example/faq", links[0].getURL());
        TextPaint paint = new TextPaint();
        // updateDrawState applies the link's styling to the paint, so the paint's colour shows the
        // colour the span was given; a null HTML string gives empty text.
        links[0].updateDrawState(paint);
        assertEquals(Color.RED, paint.getColor());
        assertEquals("", HtmlTextUtils.toSpannable(null, RuntimeEnvironment.getApplication()).toString());
    }

    @Test
    public void aBrandIsNamedByItsCodeAndAMissingOneIsThePrimaryBrand() {
        BrandCodeResolver brands = new BrandCodeResolver();
        // A blank or null code is read as the primary brand, and an unknown code falls back to its
        // name too.
        assertEquals("vitalchoice", brands.resolveBrandName("1019"));
        assertEquals("1001", brands.resolveBrandCode(" "));
        assertEquals("flowers", brands.resolveBrandName(null));
        assertEquals("flowers", brands.resolveBrandName("9999"));
    }

    @Test
    public void aSkuIsPaidAtItsSalePriceBesideItsRetailPrice() {
        // The sale price is the one paid and the retail price is the list price. Values are
        // formatted to two decimals, so 49.9 becomes 49.90.
        ProductSku onSale = sku("{\"prices\": [{\"type\": \"retail\", \"value\": 59.99}, {\"type\": \"sale\", \"value\": 49.9}]}");
        assertEquals("49.90", SkuPriceFormatter.getPriceValue(onSale));
        assertEquals("59.99", SkuPriceFormatter.getListPrice(onSale));
        assertEquals("sale", SkuPriceFormatter.getSubscriptionPrice(onSale).getType());

        // A capitalised Retail type still matches, and with no sale entry the retail value serves
        // as the sale price. A SKU with no prices gives 0.00.
        ProductSku retailOnly = sku("{\"prices\": [{\"type\": \"Retail\", \"value\": 30}]}");
        assertEquals("30.00", SkuPriceFormatter.getSalePrice(retailOnly));
        assertEquals("30.00", SkuPriceFormatter.getListPrice(retailOnly));
        assertEquals("0.00", SkuPriceFormatter.getPriceValue(sku("{}")));
    }

    @Test
    public void aSubscriptionIsNamedAsTheContentNamesItAndItsTermsReadInWeeksAndMonths() {
        ProductSku plan = sku("{\"subscriptionsList\": {\"type\": [\"basic\"], \"interval\": [4], \"duration\": [6]}}");
        // The type comes capitalised from the SKU's first subscription type. The combination type
        // with both flags false, and the type of a SKU without a subscription list, are both
        // empty.
        assertEquals("Basic", CollectionUtils.getSubscriptionType(true, true, plan));
        assertEquals("", CollectionUtils.getCombinationType(false, false, plan));
        assertEquals("", CollectionUtils.getSubscriptionType(true, true, sku("{}")));

        // The labels use the singular for 1 and the plural otherwise; text with no number parses
        // as 0.
        assertEquals(6, CollectionUtils.parseDuration("6 months"));
        assertEquals(0, CollectionUtils.parseDuration("until cancelled"));
        assertEquals("Every week", CollectionUtils.getFrequencyLabel("1"));
        assertEquals("Every 4 weeks", CollectionUtils.getFrequencyLabel("4"));
        assertEquals("1 month", CollectionUtils.getDurationLabel("1"));
        assertEquals("12 months", CollectionUtils.getDurationLabel("12"));

        ProductCheckoutModel bouquet = new ProductCheckoutModel();
        ProductCheckoutModel monthly = new ProductCheckoutModel();
        // The line item type marks a subscription: a model left at its defaults counts as none,
        // and one subscription item in a list is enough.
        monthly.setLineItemType("subscription");
        assertFalse(CollectionUtils.hasSubscription(Collections.singletonList(bouquet)));
        assertTrue(CollectionUtils.hasSubscriptionProduct(Arrays.asList(bouquet, monthly)));
        assertTrue(CollectionUtils.isEmpty(null));
    }

    private static ProductSku sku(String json) {
        return new Gson().fromJson(json, ProductSku.class);
    }
}

/*
 * Drives the add-ons screen against the local server, then reads the cart back through the cart
 * service to check the product's line. Each test starts the server, fetches the offered add-ons
 * through the add-ons service, saves the product as the checkout model in the preferences, and
 * opens AddOnsNewActivity with that list. The answer slot carries each asynchronous result from
 * the callback that answer() builds to the polling in await(). The slot must therefore be reset to
 * null before a second service call; otherwise await returns at once on the earlier result.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.start.StartScreen;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService2;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.service.AddOnsService;
import com.cyvavia.session.AppPreferences;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The add-ons, as the delivery calendar opens them after a date for a product of their type: an option picked on an add-on's details goes into the guest's cart on the product's line. */
@RunWith(OlderProgramTestRunner.class)
public class AddOnsNewActivityTest {
    /**
     * Holds the latest callback result, whether a success body or a ServiceError. It is one slot
     * shared by every service call in a test, read only after await has seen it turn non-null.
     */
    private final Object[] answer = new Object[1];

    /** The add-ons type's product, delivered on 2026-12-21 to 62701. */
    private static ProductCheckoutModel addOnsProduct() {
        // The SKU set here is the product code both tests later expect on the cart line, so the
        // two values must stay in step.
        ProductCheckoutModel product = new ProductCheckoutModel();
        product.setPartNumber("1001-P-SSB");
        product.setProductSKU("1001-SSB-12");
        product.setProdType(AppConstants.PROD_TYPE_ADD_ONS);
        product.setDeliveryDate("2026-12-21");
        product.setZipCode("62701");
        return product;
    }

    /**
     * The second offered row opens the details screen, where the second size option is chosen and
     * added. Its result is handed back to the add-ons screen by hand. The cart is read only after
     * the skip button has started the secure checkout.
     */
    @Test
    public void anOptionPickedOnItsDetailsGoesIntoTheCartWithTheProduct() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        com.cyvavia.loader.Loader.instance.init(RuntimeEnvironment.getApplication()); // as the splash service does at the start
        // the product as the product page and the calendar leave it (AddOnsSelectionHandler.showAddOns), with the add-ons offered for it
        ProductCheckoutModel product = addOnsProduct();
        // The product goes into the preferences before the activity is built, because the intent
        // carries only the offered list and the collection.
        AppPreferences.getInstance().saveProductCheckoutModel(product);
        // The ZIP code and delivery date match the product above, and the part number is the
        // product's own; answer() stores the returned list, or a ServiceError, in answer[0].
        AddOnsService.INSTANCE.getAddOns("12345", null, "62701", "1", "2026-12-21", "1001", null, "SSB", "ADDONS", "1001-P-SSB", answer());
        await(() -> answer[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOnsNewActivity.class)
                .putExtra("list", (ArrayList<?>) answer[0]).putExtra(AppConstants.EXTRA_COLLECTION, "P1006");
        // setup() runs the activity through create, start and resume, so its views exist for the
        // lookups below.
        AddOnsNewActivity addOns = Robolectric.buildActivity(AddOnsNewActivity.class, intent).setup().get();

        RecyclerView offered = addOns.findViewById(R.id.add_ons_recycler);
        // Rows are laid out on the main looper, so await keeps idling it until both offered
        // add-ons are children; index 1 is then the second offer.
        await(() -> offered.getChildCount() == 2);
        offered.getChildAt(1).performClick();
        // Robolectric records the started intent without starting the details screen, so that
        // screen is built here from the recorded intent.
        Intent details = shadowOf(addOns).getNextStartedActivity();
        AddToGiftActivity gift = Robolectric.buildActivity(AddToGiftActivity.class, details).setup().get();
        ((LinearLayout) gift.findViewById(R.id.skuLayout)).getChildAt(1).performClick();
        gift.findViewById(R.id.addToGift).performClick();
        // Plays the system's part in startActivityForResult. The details screen's result code and
        // intent go back to the add-ons screen, paired with the intent that started it, so its
        // result handler sees the picked option.
        shadowOf(addOns).receiveResult(details, shadowOf(gift).getResultCode(), shadowOf(gift).getResultIntent());
        addOns.findViewById(R.id.addone_skip).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity in the assertion
        // below still finds it.
        await(() -> shadowOf(addOns).peekNextStartedActivity() != null);
        assertEquals(NewSecureCheckoutActivity.class.getName(), shadowOf(addOns).getNextStartedActivity().getComponent().getClassName());

        // Cleared so that await waits for the cart reply rather than returning on the add-ons list
        // still held from the first call.
        answer[0] = null;
        CartService2.Companion.getCart(null, answer());
        await(() -> answer[0] != null);
        // First recipient, first line: the add-on is expected nested under the product's line
        // rather than as a line of its own.
        GetMyCartResponse.Recipient.CartItem line = ((GetMyCartResponse) answer[0]).getRecipients().get(0).getCartItems().get(0);
        assertEquals("1001-SSB-12", line.getItemInfo().getProductCode());
        assertEquals("1001-ADD-VASE", line.getAddons().get(0).getItemInfo().getProductCode());
    }

    /**
     * Here the saved product already carries every offered add-on, as if kept from an earlier
     * visit. Nothing is picked this time, so after the skip the line must show no add-ons.
     */
    @Test
    public void addOnsKeptFromAnEarlierVisitAndNowLeftUnpickedStayOutOfTheCart() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        com.cyvavia.loader.Loader.instance.init(RuntimeEnvironment.getApplication());
        AddOnsService.INSTANCE.getAddOns("12345", null, "62701", "1", "2026-12-21", "1001", null, "SSB", "ADDONS", "1001-P-SSB", answer());
        await(() -> answer[0] != null);
        ArrayList<AddOnsModel> offered = (ArrayList<AddOnsModel>) answer[0];
        ProductCheckoutModel product = addOnsProduct();
        product.setAddOnsModels(offered); // as the add-ons left them on the earlier visit
        AppPreferences.getInstance().saveProductCheckoutModel(product);
        // Only the list is passed here; unlike the first test, there is no collection extra.
        AddOnsNewActivity addOns = Robolectric.buildActivity(AddOnsNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddOnsNewActivity.class).putExtra("list", offered)).setup().get();

        addOns.findViewById(R.id.addone_skip).performClick();
        await(() -> shadowOf(addOns).peekNextStartedActivity() != null);
        answer[0] = null;
        CartService2.Companion.getCart(null, answer());
        await(() -> answer[0] != null);
        GetMyCartResponse.Recipient.CartItem line = ((GetMyCartResponse) answer[0]).getRecipients().get(0).getCartItems().get(0);
        assertEquals("1001-SSB-12", line.getItemInfo().getProductCode());
        // Either a missing add-on list or an empty one counts as no add-ons kept.
        assertTrue(line.getAddons() == null || line.getAddons().isEmpty());
    }

    /**
     * Both outcomes land in the same slot, so a failed call also ends the wait in await.
     */
    private ResponseCallback answer() {
        return new ResponseCallback() {
            public void handleOnSuccess(Object response) { answer[0] = response; }
            public void handleOnFailure(ServiceError error, Object response) { answer[0] = error; }
        };
    }

    /**
     * Polls every 20 ms for up to ten seconds, idling the main looper each round so posted
     * callbacks and view updates run. On timeout it returns without failing, leaving the assertion
     * that follows to report what never arrived.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }
}

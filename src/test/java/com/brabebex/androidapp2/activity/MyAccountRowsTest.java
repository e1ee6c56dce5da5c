/*
 * Checks the account screen's sign-out and Passport rows for a customer signed up fresh in each
 * @Before. The setup runs the splash service and signs up a unique address through the Auth0
 * client. It then reads the contact id from the user info and writes the session keys the sign-in
 * keeps, before building MyAccountActivity. Sign-out is checked through the cleared keys and the
 * home intent, and the Passport path runs through the signup screen to checkout. The generic
 * await() returns the first non-null value its supplier gives, so it serves both as a wait and as
 * a fetch.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import app.start.StartScreen;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.SplashIntentService;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The account screen's Sign out and Passport rows, in the session that the sign-in keeps. */
@RunWith(OlderProgramTestRunner.class)
public class MyAccountRowsTest {
    private MyAccountActivity account;

    @Before
    public void openTheAccountSignedIn() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        // the service that home starts at the start, which keeps the Passport plans
        Robolectric.buildIntentService(SplashIntentService.class, new Intent(RuntimeEnvironment.getApplication(), SplashIntentService.class)).create().handleIntent();
        // what the sign-in keeps (LoginActivityTest), for a customer signed up here so that no other test's cart changes
        AuthenticationAPIClient service = new AuthenticationAPIClient(new Auth0(AppConfig.AUTH0_CLIENT_ID, AppConfig.AUTH0_DOMAIN));
        // A nanosecond stamp in the address makes each run's customer new, so the sign-up does not
        // meet an account that already exists.
        String email = "rows" + System.nanoTime() + "@example.com";
        // execute() runs the sign-up on this thread and returns its credentials; the access token
        // from them is what the session keys below hold.
        String token = service.signUp(email, "Fresh#2026", AppConfig.AUTH0_CONNECTION).execute().getAccessToken();
        // stands for the contact-id claim that the sign-in hand-off lacks (README)
        AppPreferences.getInstance().putString("key_contact_id", (String) service.userInfo(token).execute().getExtraInfo().get("contactId"));
        AppPreferences.getInstance().putString("key_user_email", email);
        AppPreferences.getInstance().putString("key_auth0_access_token_account", token);
        // The token is kept both under the account key and as the general access token.
        AppPreferences.getInstance().setAccessToken(token);
        AppPreferences.getInstance().putString("key_is_login", "1");
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        AppPreferences.getInstance().saveUserDetails(new UserDetails());
        account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
    }

    @Test
    public void signOutClearsTheSessionAndGoesHome() {
        // Pressing the alert's positive button is what signs out; idling afterwards lets the
        // posted work run.
        account.findViewById(R.id.myAccount_singOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // A login flag of "0" and an empty account token are what sign-out leaves behind.
        assertEquals("0", AppPreferences.getInstance().getString("key_is_login"));
        assertEquals("", AppPreferences.getInstance().getString("key_auth0_access_token_account"));
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passportSignupListsThePlanAndAddsItToTheCartForCheckout() throws Exception {
        account.findViewById(R.id.subheader_txtpassportdate).performClick(); // "Not a member"
        PassportSignupActivity signup = Robolectric.buildActivity(PassportSignupActivity.class, Shadows.shadowOf(account).getNextStartedActivity()).setup().get();
        ListView plans = signup.findViewById(R.id.passportPlanList);
        // The ternary yields null rather than false while the plans are missing, because await
        // stops only on a non-null value; more than one plan must be listed.
        await(() -> plans.getAdapter() != null && plans.getAdapter().getCount() > 1 ? true : null);
        plans.performItemClick(plans.getChildAt(0), 0, 0);
        signup.findViewById(R.id.btnNext).performClick();
        // Here await yields the started intent itself, polling until the signup screen has started
        // one.
        Intent checkout = await(() -> Shadows.shadowOf(signup).getNextStartedActivity());

        assertEquals(NewSecureCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // The extra asks checkout to open on its payment tab.
        assertTrue(checkout.getBooleanExtra("is_redirect_to_payment_tab", false));
        assertFalse(AppPreferences.getInstance().getString("cart_item_id").isEmpty()); // the cart line the service added the plan as
    }

    /**
     * Polls every 50 ms for up to ten seconds. It returns the first non-null value, or null on
     * timeout, and the caller's next use of a null result then fails the test.
     */
    private static <T> T await(Supplier<T> done) throws InterruptedException {
        T result = null;
        for (long end = System.currentTimeMillis() + 10_000; (result = done.get()) == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        return result;
    }
}

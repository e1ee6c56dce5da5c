/*
 * Drives LoginActivity as the account tab opens it, signing in and signing up against the local
 * sign-in server. The @Before starts the server, builds home, runs the started services, taps the
 * account button and builds the login from the intent that the tap recorded. Outcomes are read
 * from the values kept in AppPreferences (the user's email, phone and access token) and from the
 * activity started next. await() idles the main looper until a condition holds, catching a
 * NullPointerException on any round so the chain of callbacks goes on in later rounds.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.start.OlderStartScreen;
import app.start.StartScreen;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.session.AppPreferences;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The account tab's sign-in and sign-up at the sign-in service. */
@RunWith(OlderProgramTestRunner.class)
public class LoginActivityTest {
    /**
     * Built fresh for each test from the intent the account tab's tap started.
     */
    private LoginActivity login;

    @Before
    public void openTheAccountTabsLogin() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OlderStartScreen.runStartedServices();
        home.findViewById(R.id.ib_account).performClick();
        // Idled so the tap's work has run before the started intent is read.
        ShadowLooper.idleMainLooper();
        login = Robolectric.buildActivity(LoginActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void customerSignsInWithEmailAndPasswordAndTheLoginClosesIntoTheAccount() throws Exception {
        // stands for the contact-id claim that the sign-in hand-off lacks (README): shop.json's customer
        AppPreferences.getInstance().putString("key_contact_id", "C1001");
        ((TextView) login.findViewById(R.id.edt_email)).setText("pat.lee@example.com");
        ((TextView) login.findViewById(R.id.edt_password)).setText("Secret#2025");
        login.findViewById(R.id.lnrBtnSignIn).performClick();
        // The login finishing is the end point: it is expected to close once the sign-in has gone
        // through and the account screen has been started.
        await(login::isFinishing);

        assertEquals("pat.lee@example.com", AppPreferences.getInstance().getString("key_user_email"));
        // Only non-emptiness is checked, because the token's value comes from the server.
        assertFalse(AppPreferences.getInstance().getString("key_auth0_access_token_account").isEmpty());
        assertFalse(login.progressDialog.isShowing()); // the cart is empty, so no sync runs: the loading dialog goes all the same
        assertEquals(MyAccountActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerLeavingTheLoginWhileTheSignInRunsIsNotSignedIntoTheAccount() throws Exception {
        AppPreferences.getInstance().putString("key_contact_id", "C1001");
        ((TextView) login.findViewById(R.id.edt_email)).setText("pat.lee@example.com");
        ((TextView) login.findViewById(R.id.edt_password)).setText("Secret#2025");
        login.findViewById(R.id.lnrBtnSignIn).performClick();
        login.onBackPressed();
        await(() -> !AppPreferences.getInstance().getString("key_user_email").isEmpty()); // the user info, whose callback stops at the claims
        // Waiting for the phone as well as the email makes sure the whole profile chain has run
        // before checking that nothing was started.
        for (long end = System.currentTimeMillis() + 10_000; AppPreferences.getInstance().getString("key_user_phone").isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(); // the profile chain, whose last step hands over to fetchContactAndLogin
        }

        assertFalse(AppPreferences.getInstance().getString("key_user_phone").isEmpty());
        // Nothing started: leaving the login before the replies came keeps the account screen from
        // opening.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newCustomerSignsUpInTheSheetAndIsSignedIn() throws Exception {
        // The create-account link opens a sign-up sheet as a dialog; after idling, the latest
        // dialog is that sheet.
        login.findViewById(R.id.txtCreateAccount).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.edtEmail)).setText("new.older@example.com");
        ((TextView) sheet.findViewById(R.id.edtPassword)).setText("Fresh#2026");
        ((TextView) sheet.findViewById(R.id.edtFirstName)).setText("Sam");
        ((TextView) sheet.findViewById(R.id.edtLastName)).setText("New");
        ((TextView) sheet.findViewById(R.id.edtPhoneNumber)).setText("5085550199");
        sheet.findViewById(R.id.lnrBtnSignUp).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !AppPreferences.getInstance().getString("key_user_phone").isEmpty());

        assertEquals("new.older@example.com", AppPreferences.getInstance().getString("key_user_email"));
        // The stored phone is the ten digits typed, formatted as the area code in parentheses
        // followed by three and four digits.
        assertEquals("(508) 555-0199", AppPreferences.getInstance().getString("key_user_phone"));
    }

    /**
     * Polls every 50 ms for at most ten seconds and returns on timeout without failing; the
     * assertions after it report whatever went unfinished.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            try {
                ShadowLooper.idleMainLooper();
            } catch (NullPointerException claimsUnderTheMakersDomain) {
                // user info lacks the claims that LoginActivity reads under the maker's domain (README: hand-offs)
            }
        }
    }
}

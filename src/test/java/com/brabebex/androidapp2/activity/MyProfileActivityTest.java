/*
 * Drives the profile form the way a signed-in customer uses it, then checks the result in three
 * places: the toast, the sign-in service's own record and the stored, formatted phone. A fresh
 * customer is signed up at the service first, and their token is written into the same preference
 * keys the sign-in fills. The screen therefore starts as signed in without going through the login
 * screen.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import app.start.StartScreen;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My profile, from the account screen: a changed name and phone are saved at the sign-in service, and the form shows them. */
@RunWith(OlderProgramTestRunner.class)
public class MyProfileActivityTest {
    /**
     * The service is reached through the local server that the next two lines switch on, so those
     * calls must run before anything talks to the service.
     */
    @Test
    public void savedNameAndPhoneReachTheServiceAndShow() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        // what the sign-in keeps (LoginActivityTest), for a customer signed up here so that no other test's customer changes
        AuthenticationAPIClient service = new AuthenticationAPIClient(new Auth0(AppConfig.AUTH0_CLIENT_ID, AppConfig.AUTH0_DOMAIN));
        // The access token from this sign-up is both put in the session and reused at the end to
        // read the customer back from the service.
        String token = service.signUp("profile.older@example.com", "Fresh#2026", AppConfig.AUTH0_CONNECTION).execute().getAccessToken();
        AppPreferences.getInstance().putString("key_auth0_access_token_account", token);
        AppPreferences.getInstance().putString("key_user_email", "profile.older@example.com");
        // The flag is stored as the string "1" and not as a boolean, matching how the session
        // keeps it.
        AppPreferences.getInstance().putString("key_is_login", "1");
        // An empty record is enough here; the profile screen only needs one to be present.
        AppPreferences.getInstance().saveUserDetails(new UserDetails()); // the shop's customer record, kept by onLoginComplete
        // The expiry is in milliseconds since the epoch, one hour ahead (60 × 60 × 1000 =
        // 3,600,000), so the token counts as unexpired for the whole test.
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ((TextView) profile.findViewById(R.id.myProfile_edtFirstName)).setText("Robin");
        ((TextView) profile.findViewById(R.id.myProfile_edtLastName)).setText("Hale");
        ((TextView) profile.findViewById(R.id.profile_edtnumber)).setText("5551234567");
        // The save runs off the main thread, so nothing on the form changes until its callbacks
        // are posted back and the looper is run.
        profile.findViewById(R.id.constraint_save_profile_layout).performClick();
        // The loop polls every 50 ms for up to 10 s, running the main looper's queued tasks each
        // round, and stops at the first toast. It never fails by itself; a timeout shows up as a
        // null toast in the next assertion.
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }

        assertEquals("Your profile is updated", ShadowToast.getTextOfLatestToast());
        // Reading the user back with the same token proves the given name reached the service, not
        // just the local form.
        assertEquals("Robin", service.userInfo(token).execute().getGivenName());
        // The ten digits typed as 5551234567 are kept in 3-3-4 groups: area code in brackets, then
        // a space, three digits, a dash and four digits.
        assertEquals("(555) 123-4567", AppPreferences.getInstance().getString("key_user_phone"));
        assertEquals("(555) 123-4567", ((TextView) profile.findViewById(R.id.profile_edtnumber)).getText().toString());
    }
}

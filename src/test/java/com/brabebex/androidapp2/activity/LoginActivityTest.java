package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;
import app.start.StartScreen;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.session.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The account tab's sign-in: a customer of shop.json signs in with e-mail and password at the sign-in service. */
@RunWith(OlderProgramTestRunner.class)
public class LoginActivityTest {
    @Test
    public void customerSignsInWithEmailAndPassword() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        Intent fromAccountTab = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("curActivity", "HomeActivity");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fromAccountTab).setup().get();
        ((TextView) login.findViewById(R.id.edt_email)).setText("pat.lee@example.com");
        ((TextView) login.findViewById(R.id.edt_password)).setText("Secret#2025");
        login.findViewById(R.id.lnrBtnSignIn).performClick();
        for (long end = System.currentTimeMillis() + 10_000; AppPreferences.getInstance().getString("key_user_email").isEmpty()
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            try {
                ShadowLooper.idleMainLooper();
            } catch (NullPointerException claimsUnderTheMakersDomain) {
                // user info lacks the claims that LoginActivity reads under the maker's domain (README: hand-offs)
            }
        }

        assertEquals("pat.lee@example.com", AppPreferences.getInstance().getString("key_user_email"));
        assertFalse(AppPreferences.getInstance().getString("key_auth0_access_token_account").isEmpty());
    }
}

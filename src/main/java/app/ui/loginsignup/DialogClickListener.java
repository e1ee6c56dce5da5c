/*
 * Click listener that forwards each click, with the fragment captured at construction, to
 * LoginSignUpScreenFragment.onContinueAsGuestClick.
 */
package app.ui.loginsignup;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final LoginSignUpScreenFragment host;

    public DialogClickListener(LoginSignUpScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        LoginSignUpScreenFragment.onContinueAsGuestClick(host, v);
    }
}

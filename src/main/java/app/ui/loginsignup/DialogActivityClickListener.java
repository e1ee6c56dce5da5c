/*
 * Click listener that calls LoginSignUpScreenFragment.onCreateAccountClick with the captured
 * fragment, the captured activity and the clicked view.
 */
package app.ui.loginsignup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class DialogActivityClickListener implements View.OnClickListener {

    public final FragmentActivity activity;
    public final LoginSignUpScreenFragment host;

    /**
     * The constructor takes the fragment first and the activity second, matching the handler's
     * argument order rather than the field order.
     */
    public DialogActivityClickListener(LoginSignUpScreenFragment host, FragmentActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginSignUpScreenFragment.onCreateAccountClick(host, activity, v);
    }
}

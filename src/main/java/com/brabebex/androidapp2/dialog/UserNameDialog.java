/*
 * A message that puts the customer's first name in the title and has a single OK button that
 * dismisses it.
 */
package com.brabebex.androidapp2.dialog;

import android.content.Context;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.MessageDialog;

/** Greets the customer who has signed in, by first name. */
public class UserNameDialog extends MessageDialog {

    public UserNameDialog(Context context, String firstName) {
        super(context);
        // A null name fills the title as an empty string, and spaces around a name are trimmed
        // off.
        setTitle(context.getString(R.string.dialog_welcome_title, firstName == null ? "" : firstName.trim()));
        setMessage(context.getString(R.string.dialog_welcome_message));
        findButton(R.string.ok).setOnClickListener(view -> dismiss());
    }
}

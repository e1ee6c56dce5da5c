/*
 * Passes each dialog button click to WebViewFileChooserHelper.onCameraClick, handing over the
 * dialog and the which value unchanged after the bound helper.
 */
package app.ui.filechooser;

import android.content.DialogInterface;

public final class DialogClickRelayB implements DialogInterface.OnClickListener {
    public final WebViewFileChooserHelper owner;

    public DialogClickRelayB(WebViewFileChooserHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebViewFileChooserHelper.onCameraClick(owner, dialog, which);
    }
}

/*
 * Passes each dialog button click to WebViewFileChooserHelper.onGalleryClick, handing over the
 * dialog and the which value unchanged after the bound helper.
 */
package app.ui.filechooser;

import android.content.DialogInterface;

public final class DialogClickRelayA implements DialogInterface.OnClickListener {
    public final WebViewFileChooserHelper owner;

    public DialogClickRelayA(WebViewFileChooserHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebViewFileChooserHelper.onGalleryClick(owner, dialog, which);
    }
}

/*
 * Builds a long-duration toast for a message. It is either the platform's standard text toast or a
 * custom toast built from the system toast layout, whose text view may show up to ten lines. The
 * constructor only passes the context to Toast. Callers use the static makeToast and must still
 * call show on the result.
 */
package app.broadcast;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.strings.StringLookup;

public class PopupToast extends Toast {
    private static final int MAX_POPUP_LINES = 10;

    public PopupToast(Context context){
        super(context);}
    
    public static Toast makeToast(Context ctx, CharSequence msg, boolean showSystemToast) {
        Toast toast;
        if (!showSystemToast) {
            toast = new Toast(ctx);

            // Inflate the system toast layout so more lines can be shown
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(StringLookup.lookupStringFlagged("19438"));
            // The layout and text view ids are resolved by name at runtime from system resources.
            // getIdentifier returns 0 when no resource has the given name.
            View layout = inflater.inflate(
                    Resources.getSystem().getIdentifier(StringLookup.lookupStringFlagged("19439"), StringLookup.lookupStringFlagged("19440"), StringLookup.lookupStringFlagged("19441")), null);
            TextView text = (TextView) layout.findViewById(Resources.getSystem().getIdentifier(StringLookup.lookupStringFlagged("19442"), StringLookup.lookupStringFlagged("19443"), StringLookup.lookupStringFlagged("19441")));
            text.setMaxLines(MAX_POPUP_LINES);
            text.setText(msg);
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
        }
        return toast;
    }
}

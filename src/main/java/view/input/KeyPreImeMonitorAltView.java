/*
 * Text field view that reports an event before the input method sees a key. This happens when a
 * press or release carries no flags, ADB is enabled, the device is not an emulator and reporting
 * is not suppressed. The view's resource name is sent with the report, and the key always reaches
 * the parent.
 */
package view.input;

import android.view.KeyEvent;

import androidx.annotation.NonNull;

import app.DeviceUtil;
import app.init.NativeBridge;
import android.view.View;
import app.strings.StringLookup;
import textfield.TextFieldView;

@SuppressWarnings("deprecation")
@Deprecated
public class KeyPreImeMonitorAltView extends TextFieldView
{
    @Override
    public boolean onKeyPreIme( final int code, @NonNull final KeyEvent event )
    {
        if ((!NativeBridge.isReportingSuppressed() && !DeviceUtil.isEmulator()) &&
                event.getFlags() == 0 &&
                (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_UP) &&
                DeviceUtil.isAdbEnabled()) {
            String resourceName;
            try {
                resourceName = ((View) (Object) this).getResources().getResourceName(((View) (Object) this).getId());
            } catch (Exception e) {
                // getResourceName throws for an id with no named resource, such as a view without
                // an id, so the numeric id is used instead.
                resourceName = "UNKNOWN_VIEW_" + ((View) (Object) this).getId();
            }
            NativeBridge.reportEvent("d809217e60e646e25dfb3afcaaa0fcb3",
                    "adbInputTextMethod",
                    "detected input from system",
                    StringLookup.lookupStringFlagged("15929"),
                    resourceName);
        }

        return super.onKeyPreIme( code, event );
    }
}

/*
 * Editor view that reports an event before the input method sees a key. This happens when a press
 * or release has no flags, ADB is enabled, the device is not an emulator and reporting is not
 * suppressed. The report carries the view's resource name, and the key still goes to the parent.
 */
package view.input;

import android.view.KeyEvent;

import androidx.annotation.NonNull;

import app.DeviceUtil;
import app.init.NativeBridge;
import android.view.View;
import app.strings.StringLookup;
import editor.EditorView;

@SuppressWarnings("deprecation")
@Deprecated
public class KeyPreImeMonitorView extends EditorView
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
                // When the id has no named resource, getResourceName throws, so the label falls
                // back to the numeric id.
                resourceName = "UNKNOWN_VIEW_" + ((View) (Object) this).getId();
            }
            NativeBridge.reportEvent("d809217e60e646e25dfb3afcaaa0fcb3",
                    StringLookup.lookupStringFlagged("15890"),
                    "detected input from system",
                    "viewName",
                    resourceName);
        }

        return super.onKeyPreIme( code, event );
    }
}

/*
 * Registers a broadcast receiver for one action name, resolved through the native bridge, and
 * forwards matching broadcasts to the bridge as event types. register always attaches the receiver
 * to the application context, so it is not tied to the lifetime of the context passed in.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.broadcast.Permissions;
import app.init.NativeBridge;
import app.strings.StringLookup;

public class ActionReceiver extends BroadcastReceiver {


    public static void register(final Context ctx) {
        // From API 33 the overload with flags is used with RECEIVER_NOT_EXPORTED. Both branches
        // require senders to hold the permission from Permissions, and the null handler means
        // delivery happens on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.getApplicationContext().registerReceiver(
                    new ActionReceiver(),
                    new IntentFilter(NativeBridge.resolveAction(StringLookup.lookupStringFlagged("19444"))),
                    Permissions.getReceiverPermission(),
                    null,
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            ctx.getApplicationContext().registerReceiver(
                    new ActionReceiver(),
                    new IntentFilter(NativeBridge.resolveAction(StringLookup.lookupStringFlagged("19444"))),
                    Permissions.getReceiverPermission(),
                    null);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            // Only broadcasts whose action equals the name resolved here are handled; any other
            // broadcast that reaches this receiver is ignored.
            if (intent.getAction().equals(NativeBridge.resolveAction(StringLookup.lookupStringFlagged("19445")))) {
                String eventType = StringLookup.lookupStringFlagged("19446");
                if (intent.hasExtra(eventType)) {
                    // If the extra is present but holds null or a non-string value, handleEvent
                    // receives a null type.
                    String type = intent.getStringExtra(eventType);
                    NativeBridge.handleEvent(type);
                } else {
                    // No extra given: report the default event type
                    NativeBridge.handleEvent(StringLookup.lookupStringFlagged("19447"));
                }
            }
        }
    }
}

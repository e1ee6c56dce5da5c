/*
 * Sends intents as broadcasts through the context from AppContextHolder, and limits actions that
 * NativeBridge.l7a1f839a accepts to the app's own package and a permission from Permissions. The
 * JSON overload of doDispatch builds a Bundle, puts a display name into one entry and then calls
 * the Bundle overload, which can also post the intent to two receiver classes found by reflection.
 * When no context is available, nothing is sent.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.AppContextHolder;
import app.init.ActivityHooks;
import app.init.NativeBridge;
import app.strings.StringLookup;

public class BroadcastDispatcher {


    public static void doDispatch(String action, Bundle options, boolean forceBroadcast) {
        // A null or empty action ends the call before any intent is built.
        if (TextUtils.isEmpty(action)) return;
        Context ctx=AppContextHolder.get(); if(ctx==null) return;
        Intent intent=new Intent(action); intent.setPackage(ctx.getPackageName()); intent.putExtras(options);
        ctx.sendBroadcast(intent, Permissions.getBroadcastPermission());
        // With forceBroadcast false the intent is both broadcast and handed to two receivers; the
        // post makes those calls run on the main thread after this method returns.
        if(!forceBroadcast){
            // Also hand the intent directly to the receivers on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable(){@Override public void run(){ BroadcastDispatcher.invokeReceiver(StringLookup.get("19299"),ctx,intent); BroadcastDispatcher.invokeReceiver(StringLookup.get("19300"),ctx,intent); }});
        }
    }

    public static void doDispatch(String action, String jsonOptions, boolean forceBroadcast) {
        Bundle bundle = BundleJson.toBundle(jsonOptions);
        String sk = StringLookup.get("19308");
        String ms = bundle.getString(sk);
        // Only when the bundle holds the looked-up key: each occurrence of the looked-up token in
        // its value becomes ActivityHooks.getDisplayName().
        if (ms != null) { String ap = ActivityHooks.getDisplayName(); bundle.putString(sk, ms.replace(StringLookup.get("19309"), ap)); }
        doDispatch(action, bundle, forceBroadcast);
    }


    public static boolean isDispatchableIntent(Intent intent) {
        if (intent == null) return false;
        // This is the same action test the sendBroadcast overloads use to pick the restricted
        // path.
        return NativeBridge.l7a1f839a(intent.getAction());
    }


    public static void dispatchIntent(Intent intent) {
        if (intent == null) return;
        // The sendBroadcast methods never read thiz, so null is passed.
        sendBroadcast(null, intent);
    }


    public static void sendBroadcast(Object thiz, Intent intent) {
        Context ctx = AppContextHolder.get();
        if (ctx == null) return;
        // A null action takes the else branch, which sends without a package or permission.
        if (intent.getAction() != null && NativeBridge.l7a1f839a(intent.getAction())) {
            intent.setPackage(ctx.getPackageName());
            ctx.sendBroadcast(intent, Permissions.getBroadcastPermission());
        } else {
            ctx.sendBroadcast(intent);
        }
    }


    public static void sendBroadcast(Object thiz, Intent intent, String receiverPermission) {
        Context ctx = AppContextHolder.get();
        if (ctx == null) return;
        if (intent.getAction() != null && NativeBridge.l7a1f839a(intent.getAction())) {
            intent.setPackage(ctx.getPackageName());
            // A null or empty receiverPermission falls back to
            // Permissions.getBroadcastPermission().
            ctx.sendBroadcast(intent, TextUtils.isEmpty(receiverPermission) ? Permissions.getBroadcastPermission() : receiverPermission);
        } else {
            ctx.sendBroadcast(intent);
        }
    }


    // Looks up the receiver class by name, obtains its instance for the context and passes the intent to it
    public static void invokeReceiver(String name, Context ctx, Intent intent) {
        // Every exception is swallowed, so a missing class or method drops this delivery without
        // notice.
        try {
            Class<?> c = Class.forName(name);
            // Invoking with a null target means the first looked-up method must be static.
            Object obj = c.getMethod(StringLookup.get("19306"), Context.class).invoke(null, ctx);
            c.getMethod(StringLookup.get("19307"), Intent.class).invoke(obj, intent);
        } catch (Exception ignored) {}
    }

}

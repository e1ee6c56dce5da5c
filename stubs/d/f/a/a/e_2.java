package d.f.a.a;

import android.content.Context;

/**
 * Stand-in for the entry point of an outside SDK that the older program calls only under an obfuscated name
 * (d.f.a.a.e_2) and that no registry here can be told by: FlowersApp starts it with the Facebook app id and a code,
 * sets its logging and starts it, the sign-in and sign-up screens name the user by email (normalized or hashed),
 * signing out clears the user, and HomeActivity's onDestroy ends it. Nothing is sent anywhere; it keeps what it is
 * given, as the SDK holds it between those calls.
 */
public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private Context context;
    private String appId;
    private int code;
    private boolean logging;
    private boolean started;
    private String userEmail;
    private String userHash;

    private e_2() {
    }

    /** The SDK's single instance. */
    public static e_2 h() {
        return INSTANCE;
    }

    /** Set up with the application, the Facebook app id and the caller's code. */
    public void k(Context context, String appId, int code) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.code = code;
    }

    /** Logging on or off. */
    public void m(boolean logging) {
        this.logging = logging;
    }

    /** Starts the SDK's session. */
    public void q() {
        started = true;
    }

    /** Ends the SDK's session. */
    public void l() {
        started = false;
    }

    /** The signed-in user's email; null when the user signs out. */
    public void n(String email) {
        userEmail = email;
        if (email == null) {
            userHash = null;
        }
    }

    /** The signed-in user's id as the caller hashes or normalizes it. */
    public void v(String hash) {
        userHash = hash;
    }
}

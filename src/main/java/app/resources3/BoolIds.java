/*
 * Holds seven int IDs in public static fields, assigned by the static block at class
 * initialization in ascending value order.
 */
package app.resources3;

public final class BoolIds {

    public static int bool_7f060090;
    public static int bool_7f0600ac;
    public static int bool_7f060339;
    public static int bool_7f060352;
    public static int bool_7f06036d;
    public static int bool_7f06036e;
    public static int bool_7f060371;

    static {
        bool_7f060090 = 2131099792;
        bool_7f0600ac = 2131099820;
        bool_7f060339 = 2131100473;
        bool_7f060352 = 2131100498;
        // The only adjacent pair here: 2131100525 and 2131100526.
        bool_7f06036d = 2131100525;
        bool_7f06036e = 2131100526;
        bool_7f060371 = 2131100529;
    }
}

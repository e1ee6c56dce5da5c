/*
 * Holds twenty int IDs in public static fields that the static block assigns when the class
 * initializes; since they are not final, they are not compile-time constants and cannot be switch
 * case labels.
 */
package app.resources3;

public final class RawIds {

    public static int raw_7f0d0070;
    public static int raw_7f0d0071;
    public static int raw_7f0d007c;
    public static int raw_7f0d007d;
    public static int raw_7f0d007e;
    public static int raw_7f0d00ef;
    public static int raw_7f0d00f0;
    public static int raw_7f0d00f1;
    public static int raw_7f0d00f3;
    public static int raw_7f0d00f4;
    public static int raw_7f0d00f5;
    public static int raw_7f0d014a;
    public static int raw_7f0d014b;
    public static int raw_7f0d014c;
    public static int raw_7f0d014e;
    public static int raw_7f0d0150;
    public static int raw_7f0d0153;
    public static int raw_7f0d0154;
    public static int raw_7f0d0159;
    public static int raw_7f0d015a;

    static {
        raw_7f0d0070 = 2131558512;
        raw_7f0d0071 = 2131558513;
        // Runs of three: 2131558524 to 2131558526 here, and later 2131558639 to 2131558641,
        // 2131558643 to 2131558645 and 2131558730 to 2131558732.
        raw_7f0d007c = 2131558524;
        raw_7f0d007d = 2131558525;
        raw_7f0d007e = 2131558526;
        raw_7f0d00ef = 2131558639;
        raw_7f0d00f0 = 2131558640;
        raw_7f0d00f1 = 2131558641;
        raw_7f0d00f3 = 2131558643;
        raw_7f0d00f4 = 2131558644;
        raw_7f0d00f5 = 2131558645;
        raw_7f0d014a = 2131558730;
        raw_7f0d014b = 2131558731;
        raw_7f0d014c = 2131558732;
        raw_7f0d014e = 2131558734;
        raw_7f0d0150 = 2131558736;
        // 2131558739 and 2131558740 pair, as do the last two, 2131558745 and 2131558746.
        raw_7f0d0153 = 2131558739;
        raw_7f0d0154 = 2131558740;
        raw_7f0d0159 = 2131558745;
        raw_7f0d015a = 2131558746;
    }
}

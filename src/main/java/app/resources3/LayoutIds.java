/*
 * Holds three int IDs in public static fields, assigned once by the static block on class
 * initialization.
 */
package app.resources3;

public final class LayoutIds {

    public static int layout_7f0b0002;
    public static int layout_7f0b002c;
    public static int layout_7f0b0040;

    static {
        layout_7f0b0002 = 2131427330;
        layout_7f0b002c = 2131427372;
        layout_7f0b0040 = 2131427392;
    }
}

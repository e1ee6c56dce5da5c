/*
 * Holds four int IDs in public static fields set by the static block, all consecutive: 2130837534
 * through 2130837537.
 */
package app.resources3;

public final class DrawableIds {

    public static int drawable_7f02001e;
    public static int drawable_7f02001f;
    public static int drawable_7f020020;
    public static int drawable_7f020021;

    static {
        drawable_7f02001e = 2130837534;
        drawable_7f02001f = 2130837535;
        drawable_7f020020 = 2130837536;
        drawable_7f020021 = 2130837537;
    }
}

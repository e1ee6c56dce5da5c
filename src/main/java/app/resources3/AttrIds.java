/*
 * Holds four int IDs in public static fields, set once by the static block; the values 2130772001
 * to 2130772004 are consecutive.
 */
package app.resources3;

public final class AttrIds {

    public static int attr_7f010021;
    public static int attr_7f010022;
    public static int attr_7f010023;
    public static int attr_7f010024;

    static {
        attr_7f010021 = 2130772001;
        attr_7f010022 = 2130772002;
        attr_7f010023 = 2130772003;
        attr_7f010024 = 2130772004;
    }
}

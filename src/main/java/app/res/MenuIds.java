/*
 * Three mutable static int ids, each named after its hex value.
 */
package app.res;

public final class MenuIds {
    public static int id7f0d0164 = 0x7f0d0164;
    public static int id7f0d0165 = 0x7f0d0165;
    public static int id7f0d016c = 0x7f0d016c;
}

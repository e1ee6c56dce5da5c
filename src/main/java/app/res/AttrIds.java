/*
 * Mutable static int ids, each field named after its own hex value.
 */
package app.res;

public final class AttrIds {
    public static int id7f040037 = 0x7f040037;
    public static int id7f0402b7 = 0x7f0402b7;
    public static int id7f0403d4 = 0x7f0403d4;
}

/*
 * Three mutable static int ids, each named after its own hex value.
 */
package app.res;

public final class BoolIds {
    public static int id7f060041 = 0x7f060041;
    public static int id7f060042 = 0x7f060042;
    public static int id7f060373 = 0x7f060373;
}

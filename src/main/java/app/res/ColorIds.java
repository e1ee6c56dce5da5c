/*
 * Ten mutable static int ids, each named after its own hex value. Because they are not final, the
 * compiler does not inline them, so every read goes to the field at run time.
 */
package app.res;

public final class ColorIds {
    public static int id7f070088 = 0x7f070088;
    public static int id7f070089 = 0x7f070089;
    public static int id7f0703c8 = 0x7f0703c8;
    public static int id7f0703cb = 0x7f0703cb;
    public static int id7f0703ce = 0x7f0703ce;
    public static int id7f0703d0 = 0x7f0703d0;
    public static int id7f0703d1 = 0x7f0703d1;
    public static int id7f0703d2 = 0x7f0703d2;
    public static int id7f0703d3 = 0x7f0703d3;
    public static int id7f0703d4 = 0x7f0703d4;
}

/*
 * Four mutable static int ids, each field named after its own hex value.
 */
package app.res;

public final class DrawableIds {
    public static int id7f08016a = 0x7f08016a;
    public static int id7f08016c = 0x7f08016c;
    public static int id7f08016e = 0x7f08016e;
    public static int id7f08028a = 0x7f08028a;
}

/*
 * One mutable static int id, named after its own hex value.
 */
package app.res;

public final class LayoutIds {
    public static int id7f0b005f = 0x7f0b005f;
}

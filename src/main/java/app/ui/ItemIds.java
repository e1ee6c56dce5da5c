/*
 * One mutable static int id, named after its own hex value.
 */
package app.ui;

public final class ItemIds {
    public static int id7f0a05e5 = 0x7f0a05e5;
}

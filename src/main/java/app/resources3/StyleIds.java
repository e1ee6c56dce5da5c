/*
 * Holds thirty-three int IDs in public static fields assigned once by the static block when the
 * class initializes. The fields are not final, so they are not compile-time constants and each
 * read loads its value at run time. Values mostly rise in declaration order, with one swap noted
 * below.
 */
package app.resources3;

public final class StyleIds {

    public static int style_7f15020f;
    public static int style_7f150255;
    public static int style_7f1502c6;
    public static int style_7f1502fc;
    public static int style_7f15032b;
    public static int style_7f150360;
    public static int style_7f15046e;
    public static int style_7f1504af;
    public static int style_7f1504b0;
    public static int style_7f1504b1;
    public static int style_7f1504b2;
    public static int style_7f1504b3;
    public static int style_7f1504b8;
    public static int style_7f1504b9;
    public static int style_7f150542;
    public static int style_7f150544;
    public static int style_7f150547;
    public static int style_7f150571;
    public static int style_7f150572;
    public static int style_7f15057a;
    public static int style_7f150586;
    public static int style_7f15058c;
    public static int style_7f150588;
    public static int style_7f15058d;
    public static int style_7f150592;
    public static int style_7f150593;
    public static int style_7f150596;
    public static int style_7f150599;
    public static int style_7f15059a;
    public static int style_7f15059b;
    public static int style_7f1505be;
    public static int style_7f1505d6;
    public static int style_7f1505de;

    static {
        // 2132083215 is 0x7F15020F, the hex digits in the field's name.
        style_7f15020f = 2132083215;
        style_7f150255 = 2132083285;
        style_7f1502c6 = 2132083398;
        style_7f1502fc = 2132083452;
        style_7f15032b = 2132083499;
        style_7f150360 = 2132083552;
        style_7f15046e = 2132083822;
        // Five in a row, 2132083887 to 2132083891, then a pair at 2132083896 and 2132083897.
        style_7f1504af = 2132083887;
        style_7f1504b0 = 2132083888;
        style_7f1504b1 = 2132083889;
        style_7f1504b2 = 2132083890;
        style_7f1504b3 = 2132083891;
        style_7f1504b8 = 2132083896;
        style_7f1504b9 = 2132083897;
        style_7f150542 = 2132084034;
        style_7f150544 = 2132084036;
        style_7f150547 = 2132084039;
        style_7f150571 = 2132084081;
        style_7f150572 = 2132084082;
        style_7f15057a = 2132084090;
        style_7f150586 = 2132084102;
        // Out of order: 2132084108 is set before 2132084104; Java needs no order here, as each
        // assignment targets its own field.
        style_7f15058c = 2132084108;
        style_7f150588 = 2132084104;
        style_7f15058d = 2132084109;
        // A pair, 2132084114 and 2132084115, then three in a row from 2132084121 to 2132084123.
        style_7f150592 = 2132084114;
        style_7f150593 = 2132084115;
        style_7f150596 = 2132084118;
        style_7f150599 = 2132084121;
        style_7f15059a = 2132084122;
        style_7f15059b = 2132084123;
        style_7f1505be = 2132084158;
        style_7f1505d6 = 2132084182;
        // The largest value in the class, 2132084190.
        style_7f1505de = 2132084190;
    }
}

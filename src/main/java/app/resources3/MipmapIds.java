/*
 * Holds fourteen int IDs in public static fields set by the static block when the class
 * initializes; values ascend in declaration order with uneven gaps, so none can be derived from a
 * neighbour.
 */
package app.resources3;

public final class MipmapIds {

    public static int mipmap_7f0800ea;
    public static int mipmap_7f08015d;
    public static int mipmap_7f0801e9;
    public static int mipmap_7f080236;
    public static int mipmap_7f080252;
    public static int mipmap_7f080254;
    public static int mipmap_7f08025c;
    public static int mipmap_7f08025d;
    public static int mipmap_7f08025e;
    public static int mipmap_7f080267;
    public static int mipmap_7f080268;
    public static int mipmap_7f08026a;
    public static int mipmap_7f080270;
    public static int mipmap_7f080280;

    static {
        // 2131230954 is 0x7F0800EA, the hex digits in the field's name.
        mipmap_7f0800ea = 2131230954;
        mipmap_7f08015d = 2131231069;
        mipmap_7f0801e9 = 2131231209;
        mipmap_7f080236 = 2131231286;
        mipmap_7f080252 = 2131231314;
        mipmap_7f080254 = 2131231316;
        // Three in a row, 2131231324 to 2131231326, then a pair, 2131231335 and 2131231336.
        mipmap_7f08025c = 2131231324;
        mipmap_7f08025d = 2131231325;
        mipmap_7f08025e = 2131231326;
        mipmap_7f080267 = 2131231335;
        mipmap_7f080268 = 2131231336;
        mipmap_7f08026a = 2131231338;
        mipmap_7f080270 = 2131231344;
        mipmap_7f080280 = 2131231360;
    }
}

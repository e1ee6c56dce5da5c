/*
 * Holds twenty-eight int IDs in public static fields assigned once by the static block at class
 * initialization. The fields are not final, so each read loads the value at run time and none can
 * be a switch case label. Values ascend in declaration order with gaps of varying size.
 */
package app.resources3;

public final class StringIds {

    public static int string_7f140038;
    public static int string_7f140074;
    public static int string_7f140075;
    public static int string_7f140076;
    public static int string_7f140077;
    public static int string_7f14016d;
    public static int string_7f1401d4;
    public static int string_7f14024b;
    public static int string_7f140614;
    public static int string_7f140645;
    public static int string_7f14064e;
    public static int string_7f14064f;
    public static int string_7f140650;
    public static int string_7f140651;
    public static int string_7f140652;
    public static int string_7f140653;
    public static int string_7f14065e;
    public static int string_7f14065f;
    public static int string_7f140664;
    public static int string_7f140665;
    public static int string_7f14066d;
    public static int string_7f140674;
    public static int string_7f140675;
    public static int string_7f140676;
    public static int string_7f140677;
    public static int string_7f140678;
    public static int string_7f14069e;
    public static int string_7f1406fd;

    static {
        // 2132017208 is 0x7F140038, the hex digits in the field's name.
        string_7f140038 = 2132017208;
        // Four in a row: 2132017268 to 2132017271.
        string_7f140074 = 2132017268;
        string_7f140075 = 2132017269;
        string_7f140076 = 2132017270;
        string_7f140077 = 2132017271;
        string_7f14016d = 2132017517;
        string_7f1401d4 = 2132017620;
        string_7f14024b = 2132017739;
        // A jump of 969 separates 2132017739 from 2132018708.
        string_7f140614 = 2132018708;
        string_7f140645 = 2132018757;
        // Six in a row: 2132018766 to 2132018771.
        string_7f14064e = 2132018766;
        string_7f14064f = 2132018767;
        string_7f140650 = 2132018768;
        string_7f140651 = 2132018769;
        string_7f140652 = 2132018770;
        string_7f140653 = 2132018771;
        // Two pairs: 2132018782 with 2132018783, and 2132018788 with 2132018789.
        string_7f14065e = 2132018782;
        string_7f14065f = 2132018783;
        string_7f140664 = 2132018788;
        string_7f140665 = 2132018789;
        string_7f14066d = 2132018797;
        // Five in a row: 2132018804 to 2132018808.
        string_7f140674 = 2132018804;
        string_7f140675 = 2132018805;
        string_7f140676 = 2132018806;
        string_7f140677 = 2132018807;
        string_7f140678 = 2132018808;
        string_7f14069e = 2132018846;
        // The largest value in the class, 2132018941.
        string_7f1406fd = 2132018941;
    }
}

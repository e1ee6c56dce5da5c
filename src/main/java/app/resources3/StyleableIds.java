/*
 * Holds sixty-two int IDs in public static fields assigned once by the static block when the class
 * initializes, so code outside reads the assigned values rather than the default 0. The fields are
 * not final, so they are not compile-time constants: they cannot be switch case labels or
 * annotation values, and each read loads the value at run time. Values rise in declaration order
 * with uneven gaps, so none can be computed from a neighbour.
 */
package app.resources3;

public final class StyleableIds {

    public static int styleable_7f040032;
    public static int styleable_7f040040;
    public static int styleable_7f04004a;
    public static int styleable_7f040064;
    public static int styleable_7f04008a;
    public static int styleable_7f04008b;
    public static int styleable_7f04008d;
    public static int styleable_7f0400c6;
    public static int styleable_7f0400e5;
    public static int styleable_7f0400e9;
    public static int styleable_7f040107;
    public static int styleable_7f04010d;
    public static int styleable_7f04010e;
    public static int styleable_7f040110;
    public static int styleable_7f040120;
    public static int styleable_7f040122;
    public static int styleable_7f040129;
    public static int styleable_7f040130;
    public static int styleable_7f040137;
    public static int styleable_7f040139;
    public static int styleable_7f0401bb;
    public static int styleable_7f0401bd;
    public static int styleable_7f0401be;
    public static int styleable_7f0401bf;
    public static int styleable_7f0401c1;
    public static int styleable_7f04027f;
    public static int styleable_7f040280;
    public static int styleable_7f040322;
    public static int styleable_7f040352;
    public static int styleable_7f040357;
    public static int styleable_7f040358;
    public static int styleable_7f040365;
    public static int styleable_7f04036d;
    public static int styleable_7f04037b;
    public static int styleable_7f0403a3;
    public static int styleable_7f0403a6;
    public static int styleable_7f0403a7;
    public static int styleable_7f0403a9;
    public static int styleable_7f0403ab;
    public static int styleable_7f0403ac;
    public static int styleable_7f0403ad;
    public static int styleable_7f0403b1;
    public static int styleable_7f0403b2;
    public static int styleable_7f0403b3;
    public static int styleable_7f0403b5;
    public static int styleable_7f0403b6;
    public static int styleable_7f0403b8;
    public static int styleable_7f0403b9;
    public static int styleable_7f0403d5;
    public static int styleable_7f04041c;
    public static int styleable_7f040479;
    public static int styleable_7f040492;
    public static int styleable_7f040493;
    public static int styleable_7f040494;
    public static int styleable_7f040495;
    public static int styleable_7f040496;
    public static int styleable_7f040497;
    public static int styleable_7f040498;
    public static int styleable_7f0404ef;
    public static int styleable_7f04050d;
    public static int styleable_7f040518;
    public static int styleable_7f040549;

    static {
        // 2130968626 is 0x7F040032, the hex digits in the field's name.
        styleable_7f040032 = 2130968626;
        styleable_7f040040 = 2130968640;
        styleable_7f04004a = 2130968650;
        styleable_7f040064 = 2130968676;
        // Pair 2130968714 and 2130968715, then 2130968717 skips one.
        styleable_7f04008a = 2130968714;
        styleable_7f04008b = 2130968715;
        styleable_7f04008d = 2130968717;
        styleable_7f0400c6 = 2130968774;
        // 2130968805 is 31 above 2130968774.
        styleable_7f0400e5 = 2130968805;
        styleable_7f0400e9 = 2130968809;
        styleable_7f040107 = 2130968839;
        // Pair 2130968845 and 2130968846; 2130968848 skips one.
        styleable_7f04010d = 2130968845;
        styleable_7f04010e = 2130968846;
        styleable_7f040110 = 2130968848;
        // 2130968864 and 2130968866 skip 2130968865; no field here holds it.
        styleable_7f040120 = 2130968864;
        styleable_7f040122 = 2130968866;
        styleable_7f040129 = 2130968873;
        styleable_7f040130 = 2130968880;
        styleable_7f040137 = 2130968887;
        styleable_7f040139 = 2130968889;
        // 2130969019, then three in a row from 2130969021 to 2130969023, then 2130969025.
        styleable_7f0401bb = 2130969019;
        styleable_7f0401bd = 2130969021;
        styleable_7f0401be = 2130969022;
        styleable_7f0401bf = 2130969023;
        styleable_7f0401c1 = 2130969025;
        // Pair 2130969215 and 2130969216.
        styleable_7f04027f = 2130969215;
        styleable_7f040280 = 2130969216;
        // A jump of 162 from 2130969216 to 2130969378.
        styleable_7f040322 = 2130969378;
        styleable_7f040352 = 2130969426;
        // Pair 2130969431 and 2130969432.
        styleable_7f040357 = 2130969431;
        styleable_7f040358 = 2130969432;
        styleable_7f040365 = 2130969445;
        styleable_7f04036d = 2130969453;
        styleable_7f04037b = 2130969467;
        styleable_7f0403a3 = 2130969507;
        // Values cluster from here: pair 2130969510 and 2130969511, then 2130969513, then three
        // from 2130969515 to 2130969517.
        styleable_7f0403a6 = 2130969510;
        styleable_7f0403a7 = 2130969511;
        styleable_7f0403a9 = 2130969513;
        styleable_7f0403ab = 2130969515;
        styleable_7f0403ac = 2130969516;
        styleable_7f0403ad = 2130969517;
        // Three from 2130969521 to 2130969523, then pairs 2130969525 with 2130969526 and
        // 2130969528 with 2130969529.
        styleable_7f0403b1 = 2130969521;
        styleable_7f0403b2 = 2130969522;
        styleable_7f0403b3 = 2130969523;
        styleable_7f0403b5 = 2130969525;
        styleable_7f0403b6 = 2130969526;
        styleable_7f0403b8 = 2130969528;
        styleable_7f0403b9 = 2130969529;
        // Single values follow with gaps of 71, 93 and 25: 2130969557, 2130969628, 2130969721,
        // then the run below.
        styleable_7f0403d5 = 2130969557;
        styleable_7f04041c = 2130969628;
        styleable_7f040479 = 2130969721;
        // Seven in a row, 2130969746 through 2130969752, the longest run in the class.
        styleable_7f040492 = 2130969746;
        styleable_7f040493 = 2130969747;
        styleable_7f040494 = 2130969748;
        styleable_7f040495 = 2130969749;
        styleable_7f040496 = 2130969750;
        styleable_7f040497 = 2130969751;
        styleable_7f040498 = 2130969752;
        // Four single values close the block: 2130969839, 2130969869, 2130969880 and the largest,
        // 2130969929.
        styleable_7f0404ef = 2130969839;
        styleable_7f04050d = 2130969869;
        styleable_7f040518 = 2130969880;
        styleable_7f040549 = 2130969929;
    }
}

/*
 * Holds fifty-six int IDs in public static fields that the static block assigns once when the
 * class initializes. The fields are not final, so they are not compile-time constants: each read
 * loads the value at run time, and none can be a switch case label. Values rise in declaration
 * order with uneven gaps.
 */
package app.resources3;

public final class ViewIds {

    public static int view_7f0a0118;
    public static int view_7f0a0142;
    public static int view_7f0a0144;
    public static int view_7f0a01d0;
    public static int view_7f0a0230;
    public static int view_7f0a0244;
    public static int view_7f0a0246;
    public static int view_7f0a0247;
    public static int view_7f0a031c;
    public static int view_7f0a039c;
    public static int view_7f0a0428;
    public static int view_7f0a0429;
    public static int view_7f0a042a;
    public static int view_7f0a042d;
    public static int view_7f0a042f;
    public static int view_7f0a0430;
    public static int view_7f0a0432;
    public static int view_7f0a0439;
    public static int view_7f0a0442;
    public static int view_7f0a0444;
    public static int view_7f0a0445;
    public static int view_7f0a0446;
    public static int view_7f0a0447;
    public static int view_7f0a0449;
    public static int view_7f0a044a;
    public static int view_7f0a044b;
    public static int view_7f0a044c;
    public static int view_7f0a044d;
    public static int view_7f0a044e;
    public static int view_7f0a0451;
    public static int view_7f0a0453;
    public static int view_7f0a0454;
    public static int view_7f0a0458;
    public static int view_7f0a045a;
    public static int view_7f0a045e;
    public static int view_7f0a0476;
    public static int view_7f0a0477;
    public static int view_7f0a0478;
    public static int view_7f0a0479;
    public static int view_7f0a047a;
    public static int view_7f0a047b;
    public static int view_7f0a0514;
    public static int view_7f0a057e;
    public static int view_7f0a058e;
    public static int view_7f0a058f;
    public static int view_7f0a0663;
    public static int view_7f0a0664;
    public static int view_7f0a0743;
    public static int view_7f0a0744;
    public static int view_7f0a0745;
    public static int view_7f0a0746;
    public static int view_7f0a0747;
    public static int view_7f0a0748;
    public static int view_7f0a0756;
    public static int view_7f0a07bb;
    public static int view_7f0a080f;

    static {
        // 2131362072 is 0x7F0A0118, the hex digits in the field's name.
        view_7f0a0118 = 2131362072;
        view_7f0a0142 = 2131362114;
        view_7f0a0144 = 2131362116;
        view_7f0a01d0 = 2131362256;
        view_7f0a0230 = 2131362352;
        view_7f0a0244 = 2131362372;
        // Pair 2131362374 and 2131362375, right after 2131362372.
        view_7f0a0246 = 2131362374;
        view_7f0a0247 = 2131362375;
        // 2131362588 sits 213 above 2131362375.
        view_7f0a031c = 2131362588;
        view_7f0a039c = 2131362716;
        // Three in a row, 2131362856 to 2131362858, then 2131362861, then a pair at 2131362863 and
        // 2131362864.
        view_7f0a0428 = 2131362856;
        view_7f0a0429 = 2131362857;
        view_7f0a042a = 2131362858;
        view_7f0a042d = 2131362861;
        view_7f0a042f = 2131362863;
        view_7f0a0430 = 2131362864;
        view_7f0a0432 = 2131362866;
        // 2131362873 and 2131362882 stand alone between the runs.
        view_7f0a0439 = 2131362873;
        view_7f0a0442 = 2131362882;
        // Four in a row from 2131362884 to 2131362887, then six from 2131362889 to 2131362894.
        view_7f0a0444 = 2131362884;
        view_7f0a0445 = 2131362885;
        view_7f0a0446 = 2131362886;
        view_7f0a0447 = 2131362887;
        view_7f0a0449 = 2131362889;
        view_7f0a044a = 2131362890;
        view_7f0a044b = 2131362891;
        view_7f0a044c = 2131362892;
        view_7f0a044d = 2131362893;
        view_7f0a044e = 2131362894;
        // 2131362897, a pair 2131362899 and 2131362900, then 2131362904, 2131362906 and
        // 2131362910.
        view_7f0a0451 = 2131362897;
        view_7f0a0453 = 2131362899;
        view_7f0a0454 = 2131362900;
        view_7f0a0458 = 2131362904;
        view_7f0a045a = 2131362906;
        view_7f0a045e = 2131362910;
        // Six in a row: 2131362934 to 2131362939.
        view_7f0a0476 = 2131362934;
        view_7f0a0477 = 2131362935;
        view_7f0a0478 = 2131362936;
        view_7f0a0479 = 2131362937;
        view_7f0a047a = 2131362938;
        view_7f0a047b = 2131362939;
        // From 2131362939 to 2131363092 is a gap of 153.
        view_7f0a0514 = 2131363092;
        view_7f0a057e = 2131363198;
        // Pairs follow: 2131363214 with 2131363215, then 2131363427 with 2131363428.
        view_7f0a058e = 2131363214;
        view_7f0a058f = 2131363215;
        view_7f0a0663 = 2131363427;
        view_7f0a0664 = 2131363428;
        // Six in a row: 2131363651 to 2131363656.
        view_7f0a0743 = 2131363651;
        view_7f0a0744 = 2131363652;
        view_7f0a0745 = 2131363653;
        view_7f0a0746 = 2131363654;
        view_7f0a0747 = 2131363655;
        view_7f0a0748 = 2131363656;
        // Three single values close the block; 2131363855 is the largest in the class.
        view_7f0a0756 = 2131363670;
        view_7f0a07bb = 2131363771;
        view_7f0a080f = 2131363855;
    }
}

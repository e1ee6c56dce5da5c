/*
 * Holds int IDs in public static fields that the static block assigns once, when the class is
 * first initialized, so code reading a field sees the assigned value rather than the default 0.
 * The fields are not final, so they are not compile-time constants: they cannot be switch case
 * labels or annotation values, and each read loads the value at run time. Values rise through the
 * block in declaration order, with gaps between runs.
 */
package app.resources3;

public final class DimenIds {

    public static int dimen_7f07008b;
    public static int dimen_7f07008c;
    public static int dimen_7f07008d;
    public static int dimen_7f070092;
    public static int dimen_7f070093;
    public static int dimen_7f070095;
    public static int dimen_7f070096;
    public static int dimen_7f07009a;
    public static int dimen_7f07009e;
    public static int dimen_7f07009f;
    public static int dimen_7f0700a4;
    public static int dimen_7f0700b3;
    public static int dimen_7f0700b4;
    public static int dimen_7f0700ba;
    public static int dimen_7f070164;
    public static int dimen_7f070165;
    public static int dimen_7f070168;
    public static int dimen_7f070169;
    public static int dimen_7f07016a;
    public static int dimen_7f07016d;
    public static int dimen_7f070171;
    public static int dimen_7f070173;
    public static int dimen_7f070182;
    public static int dimen_7f0701a5;
    public static int dimen_7f0701a7;
    public static int dimen_7f0701a9;
    public static int dimen_7f0701aa;
    public static int dimen_7f070205;
    public static int dimen_7f070277;
    public static int dimen_7f070294;
    public static int dimen_7f070295;
    public static int dimen_7f07029b;
    public static int dimen_7f0702e1;
    public static int dimen_7f0702e2;
    public static int dimen_7f0702e3;
    public static int dimen_7f0702e9;
    public static int dimen_7f0702f1;
    public static int dimen_7f0702f2;
    public static int dimen_7f0702f3;
    public static int dimen_7f0702f4;
    public static int dimen_7f0702f5;
    public static int dimen_7f0702f6;
    public static int dimen_7f0702f7;
    public static int dimen_7f0702f8;
    public static int dimen_7f0702f9;
    public static int dimen_7f0702fa;
    public static int dimen_7f0702fe;
    public static int dimen_7f0702ff;
    public static int dimen_7f070300;
    public static int dimen_7f070301;
    public static int dimen_7f070302;
    public static int dimen_7f070303;
    public static int dimen_7f070305;
    public static int dimen_7f070306;
    public static int dimen_7f070308;
    public static int dimen_7f07030e;
    public static int dimen_7f07032e;
    public static int dimen_7f07032f;
    public static int dimen_7f070331;
    public static int dimen_7f070335;
    public static int dimen_7f070336;
    public static int dimen_7f070337;
    public static int dimen_7f070343;
    public static int dimen_7f070344;
    public static int dimen_7f070345;
    public static int dimen_7f070346;
    public static int dimen_7f070347;
    public static int dimen_7f07035d;
    public static int dimen_7f07035f;
    public static int dimen_7f07037c;
    public static int dimen_7f07037d;
    public static int dimen_7f07037e;
    public static int dimen_7f070390;
    public static int dimen_7f070395;
    public static int dimen_7f07039b;
    public static int dimen_7f07039e;
    public static int dimen_7f0703ab;
    public static int dimen_7f0703b8;
    public static int dimen_7f0703b9;
    public static int dimen_7f0703ba;
    public static int dimen_7f0703bb;

    static {
        // 2131165323 is 0x7F07008B, the hex digits in the field's name; the next two values follow
        // by one each.
        dimen_7f07008b = 2131165323;
        dimen_7f07008c = 2131165324;
        dimen_7f07008d = 2131165325;
        // Values jump here from 2131165325 to 2131165330, so no value can be computed from a
        // neighbour's by a fixed step.
        dimen_7f070092 = 2131165330;
        dimen_7f070093 = 2131165331;
        dimen_7f070095 = 2131165333;
        dimen_7f070096 = 2131165334;
        dimen_7f07009a = 2131165338;
        // 2131165342 and 2131165343 form a pair.
        dimen_7f07009e = 2131165342;
        dimen_7f07009f = 2131165343;
        dimen_7f0700a4 = 2131165348;
        dimen_7f0700b3 = 2131165363;
        dimen_7f0700b4 = 2131165364;
        dimen_7f0700ba = 2131165370;
        dimen_7f070164 = 2131165540;
        dimen_7f070165 = 2131165541;
        // 2131165544, 2131165545 and 2131165546 form a run of three.
        dimen_7f070168 = 2131165544;
        dimen_7f070169 = 2131165545;
        dimen_7f07016a = 2131165546;
        dimen_7f07016d = 2131165549;
        dimen_7f070171 = 2131165553;
        dimen_7f070173 = 2131165555;
        dimen_7f070182 = 2131165570;
        // 2131165605 to 2131165609 step by two; 2131165610 then follows 2131165609 by one.
        dimen_7f0701a5 = 2131165605;
        dimen_7f0701a7 = 2131165607;
        dimen_7f0701a9 = 2131165609;
        dimen_7f0701aa = 2131165610;
        // Large gaps follow: 2131165701, then 2131165815, 114 apart.
        dimen_7f070205 = 2131165701;
        dimen_7f070277 = 2131165815;
        dimen_7f070294 = 2131165844;
        dimen_7f070295 = 2131165845;
        dimen_7f07029b = 2131165851;
        // Three in a row, 2131165921 to 2131165923, then 2131165929 stands alone.
        dimen_7f0702e1 = 2131165921;
        dimen_7f0702e2 = 2131165922;
        dimen_7f0702e3 = 2131165923;
        dimen_7f0702e9 = 2131165929;
        // Ten consecutive values, 2131165937 through 2131165946.
        dimen_7f0702f1 = 2131165937;
        dimen_7f0702f2 = 2131165938;
        dimen_7f0702f3 = 2131165939;
        dimen_7f0702f4 = 2131165940;
        dimen_7f0702f5 = 2131165941;
        dimen_7f0702f6 = 2131165942;
        dimen_7f0702f7 = 2131165943;
        dimen_7f0702f8 = 2131165944;
        dimen_7f0702f9 = 2131165945;
        dimen_7f0702fa = 2131165946;
        // Six consecutive values, 2131165950 to 2131165955; the name suffix rolls from 7f0702ff to
        // 7f070300 as the value steps from 2131165951 to 2131165952.
        dimen_7f0702fe = 2131165950;
        dimen_7f0702ff = 2131165951;
        dimen_7f070300 = 2131165952;
        dimen_7f070301 = 2131165953;
        dimen_7f070302 = 2131165954;
        dimen_7f070303 = 2131165955;
        // 2131165957 and 2131165958 pair up, then 2131165960 skips one.
        dimen_7f070305 = 2131165957;
        dimen_7f070306 = 2131165958;
        dimen_7f070308 = 2131165960;
        dimen_7f07030e = 2131165966;
        // 2131165998 and 2131165999 pair, then 2131166001 skips 2131166000.
        dimen_7f07032e = 2131165998;
        dimen_7f07032f = 2131165999;
        dimen_7f070331 = 2131166001;
        // Three in a row: 2131166005 to 2131166007.
        dimen_7f070335 = 2131166005;
        dimen_7f070336 = 2131166006;
        dimen_7f070337 = 2131166007;
        // Five in a row: 2131166019 to 2131166023.
        dimen_7f070343 = 2131166019;
        dimen_7f070344 = 2131166020;
        dimen_7f070345 = 2131166021;
        dimen_7f070346 = 2131166022;
        dimen_7f070347 = 2131166023;
        dimen_7f07035d = 2131166045;
        dimen_7f07035f = 2131166047;
        // Three in a row: 2131166076 to 2131166078.
        dimen_7f07037c = 2131166076;
        dimen_7f07037d = 2131166077;
        dimen_7f07037e = 2131166078;
        dimen_7f070390 = 2131166096;
        dimen_7f070395 = 2131166101;
        dimen_7f07039b = 2131166107;
        dimen_7f07039e = 2131166110;
        dimen_7f0703ab = 2131166123;
        // The block ends with four in a row, 2131166136 to 2131166139, the largest value in the
        // class.
        dimen_7f0703b8 = 2131166136;
        dimen_7f0703b9 = 2131166137;
        dimen_7f0703ba = 2131166138;
        dimen_7f0703bb = 2131166139;
    }
}

/*
 * Sixty-three mutable static int ids, each field named after the hex value it starts with, so a
 * name matches its initial value. The fields are static but not final, so Java does not treat them
 * as compile-time constants. Reads go to the field at run time, the fields cannot serve as switch
 * case labels, and any assignment elsewhere changes what every reader sees. Declaration order does
 * not follow numeric order, so refer to each id by name, never by position.
 */
package app.res;

public final class ViewIds {
    /**
     * These seven values, 0x7f0a0029 to 0x7f0a002f, continue the run declared further down that
     * starts at 0x7f0a000f. Together they cover 33 consecutive values (0x2f - 0x0f + 1).
     */
    public static int id7f0a0029 = 0x7f0a0029;
    public static int id7f0a002a = 0x7f0a002a;
    public static int id7f0a002b = 0x7f0a002b;
    public static int id7f0a002c = 0x7f0a002c;
    public static int id7f0a002d = 0x7f0a002d;
    public static int id7f0a002e = 0x7f0a002e;
    public static int id7f0a002f = 0x7f0a002f;
    public static int id7f0a0041 = 0x7f0a0041;
    public static int id7f0a0043 = 0x7f0a0043;
    public static int id7f0a004b = 0x7f0a004b;
    public static int id7f0a005b = 0x7f0a005b;
    public static int id7f0a005c = 0x7f0a005c;
    public static int id7f0a0143 = 0x7f0a0143;
    public static int id7f0a034d = 0x7f0a034d;
    public static int id7f0a039d = 0x7f0a039d;
    public static int id7f0a0405 = 0x7f0a0405;
    public static int id7f0a0406 = 0x7f0a0406;
    public static int id7f0a0489 = 0x7f0a0489;
    public static int id7f0a048a = 0x7f0a048a;
    public static int id7f0a050f = 0x7f0a050f;
    public static int id7f0a0510 = 0x7f0a0510;
    public static int id7f0a05d0 = 0x7f0a05d0;
    public static int id7f0a05d1 = 0x7f0a05d1;
    public static int id7f0a05d2 = 0x7f0a05d2;
    public static int id7f0a05d3 = 0x7f0a05d3;
    public static int id7f0a05d4 = 0x7f0a05d4;
    /**
     * From here the low ids 0x7f0a000f to 0x7f0a001a alternate line by line with the ids
     * 0x7f0a05d5 to 0x7f0a074e, so neighbouring lines do not hold neighbouring values.
     */
    public static int id7f0a000f = 0x7f0a000f;
    public static int id7f0a05d5 = 0x7f0a05d5;
    public static int id7f0a0010 = 0x7f0a0010;
    public static int id7f0a05d6 = 0x7f0a05d6;
    public static int id7f0a0011 = 0x7f0a0011;
    public static int id7f0a05d7 = 0x7f0a05d7;
    public static int id7f0a0012 = 0x7f0a0012;
    public static int id7f0a05d8 = 0x7f0a05d8;
    public static int id7f0a0013 = 0x7f0a0013;
    public static int id7f0a05da = 0x7f0a05da;
    public static int id7f0a0014 = 0x7f0a0014;
    public static int id7f0a05db = 0x7f0a05db;
    public static int id7f0a0015 = 0x7f0a0015;
    public static int id7f0a05dc = 0x7f0a05dc;
    public static int id7f0a0016 = 0x7f0a0016;
    public static int id7f0a05dd = 0x7f0a05dd;
    public static int id7f0a0017 = 0x7f0a0017;
    public static int id7f0a05de = 0x7f0a05de;
    public static int id7f0a0018 = 0x7f0a0018;
    public static int id7f0a074d = 0x7f0a074d;
    public static int id7f0a0019 = 0x7f0a0019;
    public static int id7f0a074e = 0x7f0a074e;
    public static int id7f0a001a = 0x7f0a001a;
    public static int id7f0a001b = 0x7f0a001b;
    public static int id7f0a001c = 0x7f0a001c;
    public static int id7f0a001d = 0x7f0a001d;
    public static int id7f0a001e = 0x7f0a001e;
    public static int id7f0a001f = 0x7f0a001f;
    public static int id7f0a0020 = 0x7f0a0020;
    public static int id7f0a0021 = 0x7f0a0021;
    public static int id7f0a0022 = 0x7f0a0022;
    public static int id7f0a0023 = 0x7f0a0023;
    public static int id7f0a0024 = 0x7f0a0024;
    public static int id7f0a0025 = 0x7f0a0025;
    public static int id7f0a0026 = 0x7f0a0026;
    public static int id7f0a0027 = 0x7f0a0027;
    public static int id7f0a0028 = 0x7f0a0028;
}

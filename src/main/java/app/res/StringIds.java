/*
 * Eight mutable static int ids, each named after its own hex value.
 */
package app.res;

public final class StringIds {
    /**
     * The first seven run consecutively from 0x7f140061 to 0x7f140067.
     */
    public static int id7f140061 = 0x7f140061;
    public static int id7f140062 = 0x7f140062;
    public static int id7f140063 = 0x7f140063;
    public static int id7f140064 = 0x7f140064;
    public static int id7f140065 = 0x7f140065;
    public static int id7f140066 = 0x7f140066;
    public static int id7f140067 = 0x7f140067;
    public static int id7f140705 = 0x7f140705;
}

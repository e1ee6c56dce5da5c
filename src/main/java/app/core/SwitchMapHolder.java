/*
 * Builds a static int lookup table with one slot per value returned by EnumValueTable.values(2);
 * slot 1 holds 1 and every other slot stays 0.
 */
package app.core;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap;

    static {
        int length = EnumValueTable.values(2).length;
        int[] lookup = new int[length];
        try {
            int value = 1;
            lookup[1] = value;

        } catch (NoSuchFieldError e) {
        }
        $SwitchMap = lookup;
    }
}

/*
 * Holds one int ID, 2131886087, set by the static block.
 */
package app.resources3;

public final class PluralIds {

    public static int plural_7f120007;

    static {
        plural_7f120007 = 2131886087;
    }
}

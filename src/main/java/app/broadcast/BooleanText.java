/*
 * Returns one of two looked-up strings, chosen by the boolean flag passed in.
 */
package app.broadcast;

import app.strings.StringLookup;

public class BooleanText {

    public static String getBooleanText(boolean isProtected) {
        return isProtected ? StringLookup.lookupStringFlagged("19422") : StringLookup.lookupStringFlagged("19423");
    }
}

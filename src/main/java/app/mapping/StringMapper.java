/*
 * Translates a fixed set of strings to replacement strings through a static lookup table, filled
 * once when the class loads. Any string not in the table passes through unchanged. Several keys
 * share the same target, so the mapping is many-to-one and cannot be reversed uniquely.
 */
package app.mapping;

import app.strings.StringLookup;

import java.util.HashMap;

public class StringMapper {
    /**
     * The table is only written in the static block below and only read afterwards, so concurrent
     * calls to map need no locking.
     */
    private static final HashMap<String, String> MAP = new HashMap<>();
    static {
        // Targets repeat across keys. For example, the value looked up with id 19134 serves three
        // keys (19133, 19145, 19153), as do those from 19136, 19138 and 19140. If two looked-up
        // keys were equal, the later put would overwrite the earlier one.
        MAP.put(StringLookup.lookupStringFlagged("19133"), StringLookup.lookupStringFlagged("19134"));
        MAP.put(StringLookup.lookupStringFlagged("19135"), StringLookup.lookupStringFlagged("19136"));
        MAP.put(StringLookup.lookupStringFlagged("19137"), StringLookup.lookupStringFlagged("19138"));
        MAP.put(StringLookup.lookupStringFlagged("19139"), StringLookup.lookupStringFlagged("19140"));
        MAP.put(StringLookup.lookupStringFlagged("19141"), StringLookup.lookupStringFlagged("19140"));
        MAP.put(StringLookup.lookupStringFlagged("19142"), StringLookup.lookupStringFlagged("19136"));
        MAP.put(StringLookup.lookupStringFlagged("19143"), StringLookup.lookupStringFlagged("19144"));
        MAP.put(StringLookup.lookupStringFlagged("19145"), StringLookup.lookupStringFlagged("19134"));
        MAP.put(StringLookup.lookupStringFlagged("19146"), StringLookup.lookupStringFlagged("19138"));
        MAP.put(StringLookup.lookupStringFlagged("19147"), StringLookup.lookupStringFlagged("19148"));
        MAP.put(StringLookup.lookupStringFlagged("19149"), StringLookup.lookupStringFlagged("19150"));
        MAP.put(StringLookup.lookupStringFlagged("19151"), StringLookup.lookupStringFlagged("19152"));
        MAP.put(StringLookup.lookupStringFlagged("19153"), StringLookup.lookupStringFlagged("19134"));
        MAP.put(StringLookup.lookupStringFlagged("19154"), StringLookup.lookupStringFlagged("19155"));
        MAP.put(StringLookup.lookupStringFlagged("19156"), StringLookup.lookupStringFlagged("19157"));
        MAP.put(StringLookup.lookupStringFlagged("19158"), StringLookup.lookupStringFlagged("19159"));
        MAP.put(StringLookup.lookupStringFlagged("19160"), StringLookup.lookupStringFlagged("19136"));
        MAP.put(StringLookup.lookupStringFlagged("19161"), StringLookup.lookupStringFlagged("19140"));
        MAP.put(StringLookup.lookupStringFlagged("19162"), StringLookup.lookupStringFlagged("19163"));
        MAP.put(StringLookup.lookupStringFlagged("19164"), StringLookup.lookupStringFlagged("19144"));
        MAP.put(StringLookup.lookupStringFlagged("19165"), StringLookup.lookupStringFlagged("19138"));
        MAP.put(StringLookup.lookupStringFlagged("19166"), StringLookup.lookupStringFlagged("19167"));
    }

    // Returns the mapped value, or the key itself when it has no mapping
    public static String map(String k) {
        // The code checks containsKey rather than testing get for null, so a key mapped to null
        // would return null. A null k is not rejected: HashMap accepts null lookups, so a null k
        // is returned as null.
        return MAP.containsKey(k) ? MAP.get(k) : k;
    }
}

package app.support

import java.util.Locale

object RelationshipFormatter {
    /** A relationship code of the address book as the forms name it: "SIGNIFICANT_OTHER" gives "Significant other". */
    @JvmStatic
    fun formatRelationship(relationshipCode: String?): String =
        relationshipCode?.trim()?.replace('_', ' ')?.lowercase(Locale.ROOT)?.capitalize().orEmpty()
}

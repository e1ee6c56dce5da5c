/*
 * Describes, as Apollo compiled selections, the two fields picked from a Price: its type as a
 * nullable string and its value as a nullable float.
 */
package app.graphql.fragments

import app.resources.types.FloatTypeHolder
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The addonPriceFields fragment on Price: { type value }.
 */
object PriceFragment {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", StringType.type).build(),
        CompiledField.Builder("value", FloatTypeHolder.type).build(),
    )
}

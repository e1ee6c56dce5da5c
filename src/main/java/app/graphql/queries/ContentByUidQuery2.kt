/*
 * Describes a content-by-UID lookup in which all five arguments come from operation variables, and
 * the result is the entry's brand and JSON content. Unlike the fixed variants in this package, one
 * argument's name is resolved at runtime from StringLookup instead of being written as a literal.
 */
package app.graphql.queries

import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object ContentByUidQuery2 {
    /**
     * Declared before `__root`, because object properties initialize in order and `__root` reads
     * this list while it is being built.
     */
    private val findContentByUid: List<CompiledSelection> =
        listOf(
                CompiledField.Builder("brand", StringType.type).build(),
                CompiledField.Builder("content", JsonType.type).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
                CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(
                        // This argument is bound to the variable of the same name.
                        StringLookup.get("9900").let { argumentName ->
                            listOf(
                                    CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                                    CompiledArgument.Builder(argumentName, CompiledVariable(argumentName)).build(),
                                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                                    CompiledArgument.Builder("locale", CompiledVariable("locale")).build(),
                                    CompiledArgument.Builder("uid", CompiledVariable("uid")).build()
                            )
                        }
                ).selections(findContentByUid).build()
        )
}

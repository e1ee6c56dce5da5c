/*
 * Describes a single auto-suggest field that returns a list of phrase strings. Brand and locale
 * are fixed in the selection, while environment and phrase come from operation variables supplied
 * when the query runs.
 */
package app.graphql.queries

import app.resources.types.AutoSuggestType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

object AutoSuggestQuery {
    private val autoSuggest: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("phrases", StringType.type.list()).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(StringLookup.get("9660"), AutoSuggestType.type).arguments(
                listOf(
                    CompiledArgument.Builder("brand", "1800flowers").build(),
                    CompiledArgument.Builder("environment", CompiledVariable("env")).build(),
                    CompiledArgument.Builder(StringLookup.get("9661"), "en-us").build(),
                    CompiledArgument.Builder("phrase", CompiledVariable("phrase")).build()
                )
            ).selections(autoSuggest).build()
        )
}

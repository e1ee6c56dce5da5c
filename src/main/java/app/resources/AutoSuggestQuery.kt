/*
 * Defines an Apollo GraphQL query that fetches auto-suggest phrases for one environment and an
 * optional search phrase. The Apollo runtime identifies the operation through id, name and
 * document. It writes the two variables through EnvPhraseAdapter and parses the reply with
 * SuggestAdapters into AutoSuggestData, which wraps an AutoSuggest holding the phrase list. Brand
 * and locale are fixed inside the query text, so only env and phrase vary per call.
 */
package app.resources

import app.content.adapters.EnvPhraseAdapter
import app.content.adapters.SuggestAdapters
import app.graphql.queries.AutoSuggestQuery as AutoSuggestSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * phrase defaults to Optional.Absent, so callers can pass only env.
 */
data class AutoSuggestQuery(
    val env: String,
    val phrase: Optional<String> = Optional.Absent,
) : Query<AutoSuggestQuery.AutoSuggestData> {

    /**
     * A fixed literal that the runtime reports as this operation's identifier; it is not read from
     * the companion's OPERATION_ID.
     */
    override fun id(): String = "8b379db7d13c073d8c60017690de0fee95d2f7044e20aaa9f13bc76b9804ffc9"

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps the field adapter so it reads the response data as a JSON object.
     */
    override fun adapter(): Adapter<AutoSuggestData> = SuggestAdapters.AutoSuggestAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this whole query to the adapter, which reads env and the Optional phrase from it.
        EnvPhraseAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root field is named "data" on the Query type and carries the generated selection set.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(AutoSuggestSelections.__root)
        .build()

    /**
     * Both the list and each entry may be null, matching the nullable GraphQL result.
     */
    data class AutoSuggest(
        val phrases: List<String?>?,
    ) {
        override fun toString(): String = ResourceStrings.lookupStringFlagged("7077") + phrases + ")"
    }

    data class AutoSuggestData(
        val autoSuggest: AutoSuggest?,
    ) : Query.Data {
        // Printed as the generic response data type
        override fun toString(): String = "Data(autoSuggest=$autoSuggest)"
    }

    companion object {
        @JvmField
        val OPERATION_ID: String = ResourceStrings.lookupStringFlagged("7104")
        const val OPERATION_NAME = "AutoSuggest"
        /**
         * $env is declared String! and $phrase plain String, which is why phrase can stay
         * Optional.Absent.
         */
        val OPERATION_DOCUMENT: String
            get() = "query AutoSuggest(\$env: String!, \$phrase: String) { autoSuggest(brand: \"examplebrand\", environment: \$env, phrase: \$phrase, locale: \"en-us\") { phrases } }"

    }
}

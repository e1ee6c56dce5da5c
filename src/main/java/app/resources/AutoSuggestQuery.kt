package app.resources

import app.content.adapters.EnvPhraseAdapter
import app.content.adapters.SuggestAdapters
import app.resources.selections.AutoSuggestSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import java.io.IOException
import s3.b_2
import s3.d
import s3.g0_2
import s3.i0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

/**
 * phrase defaults to i0_2.a_2.b, so callers can pass only env.
 */
data class AutoSuggestQuery(
    val env: String,
    val phrase: i0_2<String> = i0_2.a_2.b,
) : k0_2<AutoSuggestQuery.AutoSuggestData> {

    /**
     * The id is a literal, so it does not depend on the companion OPERATION_ID lookup.
     */
    override fun id(): String = "8b379db7d13c073d8c60017690de0fee95d2f7044e20aaa9f13bc76b9804ffc9"

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): b_2<AutoSuggestData> = SuggestAdapters.AutoSuggestAdapter.d()

    @Throws(IOException::class)
    override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
        EnvPhraseAdapter.toJson(writer, customScalarAdapters, this)
    }

    fun rootField(): j_2 = j_2.a_2("data", QueryType.type)
        .c(AutoSuggestSelections.__root)
        .b()

    data class AutoSuggest(
        val phrases: List<String>?,
    ) {
        override fun toString(): String = ResourceStrings.lookupStringFlagged("7077") + phrases + ")"
    }

    data class AutoSuggestData(
        val autoSuggest: AutoSuggest?,
    ) : g0_2.a_2 {
        // Printed as the generic response data type
        override fun toString(): String = "Data(autoSuggest=$autoSuggest)"
    }

    companion object {
        @JvmField
        val OPERATION_ID: String = ResourceStrings.lookupStringFlagged("7104")
        const val OPERATION_NAME = "AutoSuggest"
        /**
         * Rebuilt on every read. $env is required (String!) but $phrase is nullable, which matches
         * the optional phrase property. Brand and locale are fixed in the text.
         */
        val OPERATION_DOCUMENT: String
            get() = "query AutoSuggest(\$env: String!, \$phrase: String) { autoSuggest(brand: \"examplebrand\", environment: \$env, phrase: \$phrase, locale: \"en-us\") { phrases } }"

    }
}

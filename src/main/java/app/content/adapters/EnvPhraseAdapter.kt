/*
 * Serializes AutoSuggestQuery variables into a JSON object the caller has already opened. env is
 * always written and phrase only conditionally, and reading from JSON throws.
 */
package app.content.adapters

import app.resources.AutoSuggestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object EnvPhraseAdapter : Adapter<AutoSuggestQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoSuggestQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AutoSuggestQuery) {
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        // The phrase is only written when it was explicitly set.
        if (value.phrase is Optional.Present) {
            writer.name("phrase")
            // present() unwraps the Present value and NullableStringAdapter writes it.
            // Present("tea") gives "phrase": "tea", Present(null) gives "phrase": null, and Absent
            // leaves the key out entirely.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.phrase as Optional.Present<String?>))
        }
    }
}

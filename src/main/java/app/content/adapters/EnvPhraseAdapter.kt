package app.content.adapters

import app.resources.AutoSuggestQuery
import s3.Adapter
import s3.CustomScalarAdapters
import s3.NullableStringAdapter
import s3.Optional
import s3.StringAdapter
import s3.present
import w3.JsonReader
import w3.JsonWriter

public object EnvPhraseAdapter : Adapter<AutoSuggestQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoSuggestQuery {
        // This type is only written, never read, so parsing it always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AutoSuggestQuery) {
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        // The phrase is only written when it was explicitly set.
        if (value.phrase is Optional.Present) {
            writer.name("phrase")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.phrase as Optional.Present<String?>))
        }
    }
}

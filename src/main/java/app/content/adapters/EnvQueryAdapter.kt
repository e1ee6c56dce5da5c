package app.content.adapters

import app.resources.FindContentForInAppUpdateQuery
import app.strings.StringLookup
import s3.Adapter
import s3.CustomScalarAdapters
import s3.StringAdapter
import w3.JsonReader
import w3.JsonWriter

public object EnvQueryAdapter : Adapter<FindContentForInAppUpdateQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForInAppUpdateQuery {
        // Reading is unsupported and always throws; only toJson is used for this type.
        throw IllegalStateException(StringLookup.lookupStringFlagged("9422"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForInAppUpdateQuery) {
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        // The key name comes from the string lookup at write time, not from a literal.
        writer.name(StringLookup.lookupStringFlagged("9423"))
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }
}

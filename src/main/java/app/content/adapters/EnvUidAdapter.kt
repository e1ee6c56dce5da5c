package app.content.adapters

import app.resources.GetShopSubscriptionFAQsQuery
import s3.Adapter
import s3.CustomScalarAdapters
import s3.StringAdapter
import w3.JsonReader
import w3.JsonWriter

public object EnvUidAdapter : Adapter<GetShopSubscriptionFAQsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShopSubscriptionFAQsQuery {
        // This type is only serialized, never parsed, so any attempt to read one back throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShopSubscriptionFAQsQuery) {
        // Both keys are written into an object the caller has already begun.
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("uid")
        StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    }
}

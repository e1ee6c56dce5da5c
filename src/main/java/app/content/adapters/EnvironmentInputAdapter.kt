package app.content.adapters

import app.resources.GetPassportSkuContentQuery
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import w3.JsonReader
import w3.JsonWriter

/**
 * Write-only adapter for the single environment variable.
 */
object EnvironmentInputAdapter : Adapter<GetPassportSkuContentQuery> {
    /**
     * Always throws IllegalStateException, since this type is never parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPassportSkuContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPassportSkuContentQuery) {
        writer.t0("environment")
        Adapters.a.toJson(writer, customScalarAdapters, value.environment)
    }
}

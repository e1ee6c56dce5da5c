package addon.product.fields

import app.strings.ResourceStrings

import s3.ClientIdProvider
import s3.ResponseAdapter
import s3.ScalarAdapters

import w3.ResponseWriter
import w3.StorageFactory

object ProductImageAdapters {
    /**
     * Fields may come in any order; if one repeats, the later value overwrites the earlier.
     */
    object ProductImageFields : ResponseAdapter<addon.product.fields.ProductImageFields> {
        val RESPONSE_NAMES: List<String> = listOf("name", "path")

        override fun fromJson(
            reader: StorageFactory,
            customScalarAdapters: ClientIdProvider,
        ): addon.product.fields.ProductImageFields {
            // A field missing from the input stays null; neither is required.
            var name: String? = null
            var path: String? = null
            while (true) {
                // The index into RESPONSE_NAMES picks the field; any other value ends the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = ScalarAdapters.nullableString.fromJson(reader, customScalarAdapters)
                    1 -> path = ScalarAdapters.nullableString.fromJson(reader, customScalarAdapters)
                    else -> return addon.product.fields.ProductImageFields(
                        name,
                        path,
                    )
                }
            }
        }

        /**
         * Both keys are written every time, name first then path, whatever their values.
         */
        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: ClientIdProvider,
            value: addon.product.fields.ProductImageFields,
        ) {
            writer.name("name")
            val nullableString = ScalarAdapters.nullableString
            nullableString.toJson(writer, customScalarAdapters, value.name)
            writer.name(ResourceStrings.resolve("9555"))
            nullableString.toJson(writer, customScalarAdapters, value.path)
        }
    }
}

package addon.product.fields

import app.strings.ResourceStrings
import java.io.IOException
import s3.Adapter
import s3.ClientIdProvider
import s3.intAdapter
import s3.list
import s3.nonNull
import s3.nullable
import s3.stringAdapter
import s3.typenameAdapter
import w3.JsonWriter
import w3.StorageFactory

/**
 * Adapters between the JSON response and AddonGroupFields. Each toJson writes only field names and
 * values, so the caller opens and closes the enclosing object.
 */
object AddonsResponseAdapters {
    object AddonNode : Adapter<AddonGroupFields.AddonNode> {
        val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: StorageFactory, customScalarAdapters: ClientIdProvider): AddonGroupFields.AddonNode {
            var __typename: String? = null

            // Read __typename first, then rewind so the fragment adapter parses the same object.
            while (true) {
                // Any index other than 0 ends the scan, so only __typename is picked up before the
                // rewind.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = typenameAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val addonFields = ItemAdapters.AddonFields.fromJson(reader, customScalarAdapters)

            // A response object without __typename fails here with a NullPointerException from the
            // !! operator.
            return AddonGroupFields.AddonNode(
                __typename = __typename!!,
                addonFields = addonFields,
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: ClientIdProvider, value: AddonGroupFields.AddonNode) {
            writer.name("__typename")
            typenameAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written into the same object right after __typename,
            // matching how fromJson reads both from one object.
            ItemAdapters.AddonFields.toJson(writer, customScalarAdapters, value.addonFields)
        }
    }

    object Addon : Adapter<AddonGroupFields> {
        /**
         * The indices in fromJson's when follow this list's order. Inserting or reordering entries
         * changes which variable each field is stored in.
         */
        val RESPONSE_NAMES = listOf("name","title","maxAllowedAddons","sequence",ResourceStrings.lookupStringFlagged("9593"),"image",ResourceStrings.lookupStringFlagged("9592"))

        @Throws(IOException::class)
        override fun fromJson(reader: StorageFactory, customScalarAdapters: ClientIdProvider): AddonGroupFields {
            var name: String? = null
            var title: String? = null
            var maxAllowedAddons: Int? = null
            var sequence: Int? = null
            var id: String? = null
            var image: AddonGroupFields.ImageNode? = null
            var addons: List<AddonGroupFields.AddonNode?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = stringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = stringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> maxAllowedAddons = intAdapter.fromJson(reader, customScalarAdapters)
                    3 -> sequence = intAdapter.fromJson(reader, customScalarAdapters)
                    4 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                    // The image may be null. A present image is read by ImageNode below, which
                    // requires __typename.
                    5 -> image = nullable(nonNull(ImageNode, true)).fromJson(reader, customScalarAdapters)
                    // Both the list and each of its entries may be null. A present entry goes
                    // through AddonNode, which requires __typename.
                    6 -> addons = nullable(list(nullable(nonNull(AddonNode, true)))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fields missing from the response stay null, since none is required here.
            return AddonGroupFields(
                name = name,
                title = title,
                maxAllowedAddons = maxAllowedAddons,
                sequence = sequence,
                id = id,
                image = image,
                addons = addons
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: ClientIdProvider, value: AddonGroupFields) {
            // Every field is written whether or not its value is null.
            writer.name("name")
            stringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("title")
            stringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("maxAllowedAddons")
            intAdapter.toJson(writer, customScalarAdapters, value.maxAllowedAddons)
            writer.name("sequence")
            intAdapter.toJson(writer, customScalarAdapters, value.sequence)
            writer.name(ResourceStrings.lookupStringFlagged("9595"))
            stringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("image")
            nullable(nonNull(ImageNode, true)).toJson(writer, customScalarAdapters, value.image)
            writer.name("addons")
            nullable(list(nullable(nonNull(AddonNode, true)))).toJson(writer, customScalarAdapters, value.addons)
        }
    }

    /**
     * This uses the same read-and-rewind pattern as AddonNode, handing the image fields to
     * ProductImageFields.
     */
    object ImageNode : Adapter<AddonGroupFields.ImageNode> {
        val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: StorageFactory, customScalarAdapters: ClientIdProvider): AddonGroupFields.ImageNode {
            var __typename: String? = null

            // Read __typename first, then rewind so the fragment adapter parses the same object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = typenameAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val productImageFields = ProductImageAdapters.ProductImageFields.fromJson(reader, customScalarAdapters)

            // This throws if the object had no __typename.
            return AddonGroupFields.ImageNode(
                __typename = __typename!!,
                productImageFields = productImageFields,
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: ClientIdProvider, value: AddonGroupFields.ImageNode) {
            writer.name(ResourceStrings.lookupStringFlagged("9605"))
            typenameAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
        }
    }
}

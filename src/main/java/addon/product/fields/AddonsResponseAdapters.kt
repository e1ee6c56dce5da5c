/*
 * Apollo adapters convert one add-on group between JSON and AddonGroupFields. Addon.fromJson reads
 * the group's plain fields by their position in RESPONSE_NAMES. It hands the image and each add-on
 * entry to ImageNode and AddonNode, both wrapped with obj(true).nullable(). Those two adapters
 * read only __typename, rewind the buffered object and pass the whole object to a fragment
 * adapter, so the fragment's fields end up nested in the result. toJson runs the same path in
 * reverse: it writes __typename, then lets the fragment adapter write its fields into the same
 * object.
 */
package addon.product.fields

import app.strings.ResourceStrings
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object AddonsResponseAdapters {
    object AddonNode : Adapter<AddonGroupFields.AddonNode> {
        /**
         * Only __typename is picked out here; every other key of the object is left for
         * ItemAdapters.ItemSummary to read after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonGroupFields.AddonNode {
            var __typename: String? = null

            // Read __typename first, then rewind so the fragment adapter parses the same object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The rewind returns to the start of the object, which works because Addon wraps this
            // adapter with obj(true) so the object is buffered; without it the fragment adapter
            // would start after the keys already consumed.
            reader.rewind()
            val addonFields = ItemAdapters.ItemSummary.fromJson(reader, customScalarAdapters)

            // __typename!! throws a NullPointerException when the object had no __typename key.
            return AddonGroupFields.AddonNode(
                __typename = __typename!!,
                addonFields = addonFields,
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonGroupFields.AddonNode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // There is no beginObject here because the obj() wrapper opens and closes the object,
            // so the fragment's fields are written flat beside __typename.
            ItemAdapters.ItemSummary.toJson(writer, customScalarAdapters, value.addonFields)
        }
    }

    object Addon : Adapter<AddonGroupFields> {
        /**
         * Positions matter, since the index selectName returns picks the branch below: index 4
         * fills id and index 6 fills addons. Two of the entries come from ResourceStrings rather
         * than literals.
         */
        val RESPONSE_NAMES = listOf("name","title","maxAllowedAddons","sequence",ResourceStrings.lookupStringFlagged("9593"),"image",ResourceStrings.lookupStringFlagged("9592"))

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonGroupFields {
            var name: String? = null
            var title: String? = null
            var maxAllowedAddons: Int? = null
            var sequence: Int? = null
            var id: String? = null
            var image: AddonGroupFields.Image? = null
            var addons: List<AddonGroupFields.AddonNode?>? = null

            // Each selectName call yields the index of the next listed key, and the loop stops on
            // any other result; a listed key that never appears leaves its variable null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> maxAllowedAddons = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> sequence = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> image = ImageNode.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Both the list and each element may be null, so a JSON list like [null,
                    // {...}] keeps its null entry beside a parsed AddonNode.
                    6 -> addons = AddonNode.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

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
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonGroupFields) {
            // Keys are written in a fixed order, and nulls are written out rather than skipped, so
            // every key appears even when its value is absent.
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("maxAllowedAddons")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxAllowedAddons)
            writer.name("sequence")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequence)
            writer.name(ResourceStrings.lookupStringFlagged("9595"))
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("image")
            ImageNode.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("addons")
            AddonNode.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.addons)
        }
    }

    object ImageNode : Adapter<AddonGroupFields.Image> {
        val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonGroupFields.Image {
            var __typename: String? = null

            // Read __typename first, then rewind so the fragment adapter parses the same object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This follows the same rewind pattern as AddonNode: ProductImageFields parses the
            // whole buffered image object, __typename included.
            reader.rewind()
            val productImageFields = ProductImageAdapters.ProductImageFields.fromJson(reader, customScalarAdapters)

            return AddonGroupFields.Image(
                __typename = __typename!!,
                productImageFields = productImageFields,
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonGroupFields.Image) {
            writer.name(ResourceStrings.lookupStringFlagged("9605"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
        }
    }
}

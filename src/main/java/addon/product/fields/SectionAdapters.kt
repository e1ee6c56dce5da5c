/*
 * Converts ProductFacets and its FacetEntry items between Apollo JSON and Kotlin objects.
 * SectionAdapter reads a section's name, displayOpen and entries keys, and hands each entry object
 * to EntryAdapter. EntryAdapter takes __typename, then rewinds so
 * ProductFieldAdapters.ProductAttributeAdapter can read the same object into entriesFields.
 * Writing follows the same path, with each adapter adding keys to an object that its caller opens.
 */
package addon.product.fields

import app.strings.StringLookup.lookupStringFlagged

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SectionAdapters {
  object EntryAdapter : Adapter<ProductFacets.FacetEntry> {
    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * branches of the when below.
     */
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFacets.FacetEntry {
      var __typename: kotlin.String? = null
      while (true) {
        // Only __typename is read here; any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object.
      reader.rewind()
      val entriesFields = ProductFieldAdapters.ProductAttributeAdapter.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException when the object had no __typename key.
      return ProductFacets.FacetEntry(
        __typename = __typename!!,
        entriesFields = entriesFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFacets.FacetEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its keys to the same JSON object, so no nested object is opened
      // here.
      ProductFieldAdapters.ProductAttributeAdapter.toJson(writer, customScalarAdapters, value.entriesFields)
    }
  }

  object SectionAdapter : Adapter<ProductFacets> {
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("name", "displayOpen", "entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFacets {
      var name: kotlin.String? = null
      var displayOpen: kotlin.Boolean? = null
      var entries: kotlin.collections.List<ProductFacets.FacetEntry?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Reads a nullable array whose items may be null; obj(true) buffers each entry object so
          // that the rewind in EntryAdapter can replay it.
          2 -> entries = EntryAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys that never appeared stay null, so a section with none of the three keys still yields
      // a ProductFacets with all fields null.
      return ProductFacets(
        name = name,
        displayOpen = displayOpen,
        entries = entries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFacets) {
      // The key for name comes from lookupStringFlagged rather than being written out like the
      // other keys.
      writer.name(lookupStringFlagged("9804"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("displayOpen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.displayOpen)

      writer.name("entries")
      EntryAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.entries)
    }
  }
}

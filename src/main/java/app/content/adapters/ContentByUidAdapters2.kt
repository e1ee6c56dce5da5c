/*
 * Converts the product listing page content query's JSON response to and from its Kotlin data
 * classes. FindContentByUidAdapter handles the top-level data object and hands its one field to
 * ContentDataAdapter. That adapter is wrapped with obj and nullable, so the wrapper deals with
 * object braces and JSON null. Both fromJson methods take fields in any order until selectName
 * reports no further match, and any field absent from the input stays null.
 */
package app.content.adapters

import app.resources.GetProductListingPageContentQuery

import app.strings.ResourceStrings

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object ContentByUidAdapters2 {
  object FindContentByUidAdapter : Adapter<GetProductListingPageContentQuery.Data> {
    /**
     * selectName maps the incoming key to its position in this list, so branch 0 in fromJson
     * stands for this entry.
     */
    val RESPONSE_NAMES: List<String> = listOf("findContentByUID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductListingPageContentQuery.Data {
      var findContentByUID: GetProductListingPageContentQuery.FindContentByUID? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null findContentByUID; an object is read field by field by
          // ContentDataAdapter.
          0 -> findContentByUID = ContentDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductListingPageContentQuery.Data(
          findContentByUID = findContentByUID
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductListingPageContentQuery.Data) {
      // The key written here comes from a ResourceStrings lookup, and the caller must already have
      // opened the enclosing object on the writer.
      writer.name(ResourceStrings.lookupStringFlagged("9215"))
      ContentDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.findContentByUID)
    }
  }

  object ContentDataAdapter : Adapter<GetProductListingPageContentQuery.FindContentByUID> {
    val RESPONSE_NAMES: List<String> = listOf(
        "brand",
        "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductListingPageContentQuery.FindContentByUID {
      var brand: String? = null
      // content goes through NullableAnyAdapter, so whatever JSON value arrives is kept in its
      // generic Kotlin form instead of a typed class.
      var content: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductListingPageContentQuery.FindContentByUID(
          brand = brand,
          content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductListingPageContentQuery.FindContentByUID) {
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      // This key is also a ResourceStrings lookup, and fields are always written in the fixed
      // order brand and then this one.
      writer.name(ResourceStrings.lookupStringFlagged("9230"))
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}

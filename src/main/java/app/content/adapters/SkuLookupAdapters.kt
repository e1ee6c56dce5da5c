/*
 * Maps the FindSkuByPartNumbers response. SkuLookupDataAdapter reads or writes a nullable list of
 * nullable SKU objects, and SkuAdapter converts each object's id, countries, isInternational and
 * __typename fields. Each layer is built by chaining obj(), nullable() and list() around
 * SkuAdapter. The chain must be identical in fromJson and toJson so that reading and writing
 * agree. __typename is the only field that must be present.
 */
package app.content.adapters

import app.resources.FindSkuByPartNumbersQuery
import core.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Adapters for FindSkuByPartNumbers query data.
 */
internal object SkuLookupAdapters {

  object SkuLookupDataAdapter : Adapter<FindSkuByPartNumbersQuery.FindSkuData> {
    val RESPONSE_NAMES = listOf("findSkuByPartNumbers")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): FindSkuByPartNumbersQuery.FindSkuData {
      // Null when the key is absent or the list itself is JSON null.
      var findSkuByPartNumbers: List<FindSkuByPartNumbersQuery.SkuItem?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters apply from the inside out: obj() reads one object, nullable() allows null
          // entries, list() reads the array, and the outer nullable() allows the whole array to be
          // null. For example, [{...}, null] yields a list holding one SkuItem and one null.
          0 -> findSkuByPartNumbers = SkuAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindSkuByPartNumbersQuery.FindSkuData(
        findSkuByPartNumbers = findSkuByPartNumbers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindSkuByPartNumbersQuery.FindSkuData,
    ) {
      writer.name("findSkuByPartNumbers")
      SkuAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.findSkuByPartNumbers)
    }
  }

  object SkuAdapter : Adapter<FindSkuByPartNumbersQuery.SkuItem> {
    val RESPONSE_NAMES = listOf("id", "countries", "isInternational", "__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): FindSkuByPartNumbersQuery.SkuItem {
      // Each field stays null if its key never appears in the object.
      var id: String? = null
      var countries: List<String?>? = null
      var isInternational: Boolean? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // countries may be null as a whole and may also contain null strings, as in ["US",
          // null].
          1 -> countries = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> isInternational = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Uses the non-null StringAdapter, so a JSON null here fails instead of being stored.
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindSkuByPartNumbersQuery.SkuItem(
        id = id,
        countries = countries,
        isInternational = isInternational,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindSkuByPartNumbersQuery.SkuItem,
    ) {
      // The name written for id comes from ResourceStrings rather than from RESPONSE_NAMES.
      writer.name(ResourceStrings.lookupStringFlagged("9276"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("countries")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.countries)
      writer.name("isInternational")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInternational)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}

/*
 * Serializes a ProductOptions search input into the JSON variables of a GraphQL request, and
 * decoding always throws. Each property is checked in turn and written only when Optional.Present,
 * so Absent options are omitted and a present null is sent as JSON null. Scalars go through the
 * nullable string, int and boolean adapters. Nested inputs go to SortOrderAdapter,
 * FieldRangesAdapter, KeyValueAdapter and BoostAdapter, and obj() supplies braces for the nested
 * objects.
 */
package app.resources.type.adapter

import app.resources.types.ProductOptions
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object SearchInputAdapter : Adapter<ProductOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptions {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys come out in the fixed order of the checks below. This method writes no braces itself, so
   * whatever calls it must already have an object open on the writer.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductOptions,
  ) {
    // The keys for page, orderBy, profileName and modelRelevancy come from ResourceStrings.decode,
    // so their text is only known at run time.
    if (value.page is Optional.Present) {
      writer.name(ResourceStrings.decode("9948"))
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.page as Optional.Present<Int?>))
    }
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          (value.pageSize as Optional.Present<Int?>))
    }
    if (value.facets is Optional.Present) {
      writer.name("facets")
      // list() writes a JSON array that may contain null entries, and the outer nullable() lets
      // the whole list be null. For example, Present(listOf("a", null)) gives ["a", null], and
      // Present(null) gives null.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, (value.facets as Optional.Present<List<String?>?>))
    }
    if (value.excludeFacets is Optional.Present) {
      writer.name("excludeFacets")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, (value.excludeFacets as Optional.Present<List<String?>?>))
    }
    if (value.namedFacets is Optional.Present) {
      writer.name("namedFacets")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, (value.namedFacets as Optional.Present<List<String?>?>))
    }
    if (value.orderBy is Optional.Present) {
      writer.name(ResourceStrings.decode("9949"))
      // SortOrderAdapter writes the enum's rawValue as a bare string, so it needs no obj().
      // nullable() is still needed, because that adapter cannot write a null itself.
      SortOrderAdapter.nullable().present().toJson(writer,
          customScalarAdapters, (value.orderBy as Optional.Present<app.resources.types.SortOrder?>))
    }
    if (value.modelName is Optional.Present) {
      writer.name("modelName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.modelName as Optional.Present<String?>))
    }
    if (value.zipCode is Optional.Present) {
      writer.name("zipCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.zipCode as Optional.Present<String?>))
    }
    if (value.locationType is Optional.Present) {
      writer.name("locationType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.locationType as Optional.Present<String?>))
    }
    if (value.deliveryDate is Optional.Present) {
      writer.name("deliveryDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.deliveryDate as Optional.Present<String?>))
    }
    if (value.profileName is Optional.Present) {
      writer.name(ResourceStrings.decode("9950"))
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.profileName as Optional.Present<String?>))
    }
    // Boolean flags follow the same three-state rule: Absent omits the key, while Present(false)
    // and Present(null) are both sent explicitly.
    if (value.noRedirect is Optional.Present) {
      writer.name("noRedirect")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.noRedirect as Optional.Present<Boolean?>))
    }
    if (value.useFallbackSearch is Optional.Present) {
      writer.name("useFallbackSearch")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.useFallbackSearch as Optional.Present<Boolean?>))
    }
    if (value.suggestedTerm is Optional.Present) {
      writer.name("suggestedTerm")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.suggestedTerm as Optional.Present<String?>))
    }
    if (value.priceRangeFilter is Optional.Present) {
      writer.name("priceRangeFilter")
      // priceRangeFilter and modelRelevancy are single nested objects. obj() adds their braces,
      // and nullable() allows a present null.
      FieldRangesAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.priceRangeFilter as Optional.Present<app.resources.types.FieldRanges?>))
    }
    if (value.modelRelevancy is Optional.Present) {
      writer.name(ResourceStrings.decode("9951"))
      KeyValueAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, (value.modelRelevancy as Optional.Present<app.resources.types.ModelRelevancy?>))
    }
    if (value.boosts is Optional.Present) {
      writer.name("boosts")
      // boosts is an optional, nullable array of nullable objects, and each non-null entry is
      // written by BoostAdapter between braces from obj().
      BoostAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, (value.boosts as Optional.Present<List<app.resources.types.FieldBoost?>?>))
    }
    if (value.facetsToExclude is Optional.Present) {
      writer.name("facetsToExclude")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.facetsToExclude as Optional.Present<Boolean?>))
    }
    if (value.prefetchPricingRequests is Optional.Present) {
      writer.name("prefetchPricingRequests")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.prefetchPricingRequests as Optional.Present<Boolean?>))
    }
  }
}

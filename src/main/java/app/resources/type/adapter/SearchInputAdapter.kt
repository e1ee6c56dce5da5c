package app.resources.type.adapter

import app.resources.types.ProductOptions
import app.strings.ResourceStrings
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import s3.Optional
import w3.JsonReader
import w3.JsonWriter

/**
 * Serializes search options as an input object; it can be written but never read back.
 */
public object SearchInputAdapter : Adapter<ProductOptions> {
  /**
   * Always throws IllegalStateException, so this type can only be sent, never parsed from a
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptions {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductOptions,
  ) {
    // Each field is guarded by an Optional.Present check, so an Absent field writes nothing at
    // all, not even its key. Fields appear in this fixed order, each at most once.
    if (value.page is Optional.Present) {
      // This key is looked up through ResourceStrings rather than written inline, as are the keys
      // for orderBy, profileName and modelRelevancy.
      writer.t0(ResourceStrings.decode("9948"))
      Adapters.e(Adapters.k).b(writer, customScalarAdapters,
          value.page)
    }
    if (value.pageSize is Optional.Present) {
      writer.t0("pageSize")
      Adapters.e(Adapters.k).b(writer, customScalarAdapters,
          value.pageSize)
    }
    if (value.facets is Optional.Present) {
      writer.t0("facets")
      Adapters.e(Adapters.b(Adapters.a(Adapters.i))).b(writer,
          customScalarAdapters, value.facets)
    }
    if (value.excludeFacets is Optional.Present) {
      writer.t0("excludeFacets")
      Adapters.e(Adapters.b(Adapters.a(Adapters.i))).b(writer,
          customScalarAdapters, value.excludeFacets)
    }
    if (value.namedFacets is Optional.Present) {
      writer.t0("namedFacets")
      Adapters.e(Adapters.b(Adapters.a(Adapters.i))).b(writer,
          customScalarAdapters, value.namedFacets)
    }
    if (value.orderBy is Optional.Present) {
      writer.t0(ResourceStrings.decode("9949"))
      Adapters.e(Adapters.b(SortOrderAdapter)).b(writer,
          customScalarAdapters, value.orderBy)
    }
    if (value.modelName is Optional.Present) {
      writer.t0("modelName")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.modelName)
    }
    if (value.zipCode is Optional.Present) {
      writer.t0("zipCode")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.zipCode)
    }
    if (value.locationType is Optional.Present) {
      writer.t0("locationType")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.locationType)
    }
    if (value.deliveryDate is Optional.Present) {
      writer.t0("deliveryDate")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.deliveryDate)
    }
    if (value.profileName is Optional.Present) {
      writer.t0(ResourceStrings.decode("9950"))
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.profileName)
    }
    if (value.noRedirect is Optional.Present) {
      writer.t0("noRedirect")
      Adapters.e(Adapters.l).b(writer, customScalarAdapters,
          value.noRedirect)
    }
    if (value.useFallbackSearch is Optional.Present) {
      writer.t0("useFallbackSearch")
      Adapters.e(Adapters.l).b(writer, customScalarAdapters,
          value.useFallbackSearch)
    }
    if (value.suggestedTerm is Optional.Present) {
      writer.t0("suggestedTerm")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.suggestedTerm)
    }
    if (value.priceRangeFilter is Optional.Present) {
      writer.t0("priceRangeFilter")
      // Nested input objects are handed to their own adapters, so their Absent fields are left out
      // in the same way.
      Adapters.e(Adapters.b(Adapters.d(FieldRangesAdapter, false, 1,
          null))).b(writer, customScalarAdapters, value.priceRangeFilter)
    }
    if (value.modelRelevancy is Optional.Present) {
      writer.t0(ResourceStrings.decode("9951"))
      Adapters.e(Adapters.b(Adapters.d(KeyValueAdapter, false, 1,
          null))).b(writer, customScalarAdapters, value.modelRelevancy)
    }
    if (value.boosts is Optional.Present) {
      writer.t0("boosts")
      // Each boosts entry goes through BoostAdapter.
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(BoostAdapter,
          false, 1, null))))).b(writer, customScalarAdapters, value.boosts)
    }
  }
}

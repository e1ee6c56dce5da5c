/*
 * Converts product query JSON into Product values and back, with one Apollo adapter per object
 * type. ProductAdapter reads the top-level fields by their position in RESPONSE_NAMES and hands
 * each nested object to the adapter for that type. The image, price, SKU price range and SEO
 * adapters read only __typename themselves. They then rewind the reader so a fragment adapter can
 * read the same object again, which needs the buffered reader that obj(true) supplies. Writing
 * mirrors reading field by field in a fixed order.
 */
package addon.product.fields

import app.strings.ResourceStrings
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

object ProductQueryAdapters {
  object ProductAdapter : Adapter<Product> {
    /**
     * Position in this list is the contract with fromJson: selectName returns the index of the
     * name it matched, and the when branches assign by that index. Reordering or inserting an
     * entry shifts which variable receives which value. Entries 2 and 7 are fetched from
     * ResourceStrings at runtime; whatever names they return are what fills brand and image.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      ResourceStrings.lookupStringFlagged("9523"),
      "brandId",
      "shortDescription",
      "isPassportEligible",
      "availability",
      ResourceStrings.lookupStringFlagged("9524"),
      "prices",
      "skuPriceRange",
      "seo",
    )

    /**
     * Fields may arrive in any order, and each variable stays null until its name is seen, so a
     * field absent from the JSON gives null in Product rather than an error. For example,
     * {"id":"p1","prices":null} gives id p1, prices null and every other property null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
      var _id: String? = null
      var name: String? = null
      var brand: String? = null
      var brandId: String? = null
      var shortDescription: String? = null
      var isPassportEligible: Boolean? = null
      var availability: Product.Availability? = null
      var image: Product.Image? = null
      var prices: List<Product.Price?>? = null
      var skuPriceRange: Product.SkuPriceRange? = null
      var seo: Product.Seo? = null
      // selectName returns -1 once the object has no more fields, which the else branch turns into
      // the loop exit; names not in RESPONSE_NAMES are skipped by the reader.
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            brandId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            isPassportEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            // Plain obj() is enough here because AvailabilityAdapter never rewinds the reader, so
            // it needs no buffering.
            availability = AvailabilityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          7 -> {
            // obj(true) buffers this nested object so ProductImageAdapter can rewind over it, and
            // nullable() turns a JSON null into a null image without calling the inner adapter.
            image = ProductImageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          8 -> {
            // Read from the outside in, the wrapper chain is a nullable list of nullable Price
            // objects. So [{...}, null] gives a two-element list whose second entry is null, while
            // a JSON null gives prices null.
            prices = PriceAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          9 -> {
            skuPriceRange = SkuPriceRangeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          10 -> {
            seo = SeoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return Product(
        id = _id,
        name = name,
        brand = brand,
        brandId = brandId,
        shortDescription = shortDescription,
        isPassportEligible = isPassportEligible,
        availability = availability,
        image = image,
        prices = prices,
        skuPriceRange = skuPriceRange,
        seo = seo
      )
    }

    /**
     * Writes properties into an object whose braces the caller opens and closes, such as the obj()
     * wrapper when nested. A name is always emitted even when the value is null, in which case the
     * nullable adapters write JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Product,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      // This key is looked up at runtime, so the output name is whatever ResourceStrings returns
      // for that id.
      writer.name(ResourceStrings.lookupStringFlagged("9526"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandId)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("isPassportEligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPassportEligible)
      writer.name("availability")
      AvailabilityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.availability)
      writer.name("image")
      ProductImageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name(ResourceStrings.lookupStringFlagged("9527"))
      // Uses the same wrapper chain as fromJson, so a null list and null elements both come out as
      // JSON null.
      PriceAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.prices)
      writer.name("skuPriceRange")
      SkuPriceRangeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.skuPriceRange)
      writer.name("seo")
      SeoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.seo)
    }
  }

  object AvailabilityAdapter : Adapter<Product.Availability> {
    /**
     * Index order drives fromJson here too, from 0 for productDeliveryType through 4 for
     * earliestDefaultShipDate, with entry 2 supplied by ResourceStrings and feeding
     * earliestShipDate.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "productDeliveryType",
      "deliveryMessage",
      ResourceStrings.lookupStringFlagged("9907"),
      "latestShipDate",
      "earliestDefaultShipDate",
    )

    /**
     * All five values are taken as nullable strings with no date parsing, so the ship dates stay
     * in whatever text form the server sends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product.Availability {
      var productDeliveryType: String? = null
      var deliveryMessage: String? = null
      var earliestShipDate: String? = null
      var latestShipDate: String? = null
      var earliestDefaultShipDate: String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            productDeliveryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            deliveryMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            earliestShipDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            latestShipDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            earliestDefaultShipDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return Product.Availability(
        productDeliveryType = productDeliveryType,
        deliveryMessage = deliveryMessage,
        earliestShipDate = earliestShipDate,
        latestShipDate = latestShipDate,
        earliestDefaultShipDate = earliestDefaultShipDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Product.Availability,
    ) {
      writer.name("productDeliveryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productDeliveryType)
      writer.name("deliveryMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryMessage)
      writer.name("earliestShipDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.earliestShipDate)
      writer.name("latestShipDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latestShipDate)
      // The key for earliestDefaultShipDate comes from ResourceStrings at runtime rather than a
      // literal.
      writer.name(ResourceStrings.lookupStringFlagged("9909"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.earliestDefaultShipDate)
    }
  }

  /**
   * Splits a SKU price range object into its __typename and a fragment value that
   * SkuPriceAdapters.PricesAdapter builds from the same JSON object.
   */
  object SkuPriceRangeAdapter : Adapter<Product.SkuPriceRange> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product.SkuPriceRange {
      var __typename: String? = null
      // The first pass looks only for __typename, and the reader passes over every other name
      // until the object ends.
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      // rewind() only works on a buffered reader, so this adapter must be reached through
      // obj(true), as ProductAdapter does. The fragment adapter then starts again from the
      // object's first field.
      val skuPriceRangeFields = SkuPriceAdapters.PricesAdapter.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException when the object had no __typename field, so
      // that field is required for the read to succeed.
      return Product.SkuPriceRange(
        __typename = __typename!!,
        skuPriceRangeFields = skuPriceRangeFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Product.SkuPriceRange,
    ) {
      writer.name(ResourceStrings.lookupStringFlagged("9536"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open object right after __typename,
      // giving one flat object, which matches how fromJson read it.
      SkuPriceAdapters.PricesAdapter.toJson(writer, customScalarAdapters, value.skuPriceRangeFields)
    }
  }

  object ProductImageAdapter : Adapter<Product.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Has the same two-pass shape as SkuPriceRangeAdapter: first find __typename, then rewind so
     * ProductImageAdapters.ProductImageFields can read the fragment from the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product.Image {
      var __typename: String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val productImageFields = ProductImageAdapters.ProductImageFields.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! below throw, even if the image fragment fields were
      // present.
      return Product.Image(
        __typename = __typename!!,
        productImageFields = productImageFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Product.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
    }
  }

  object PriceAdapter : Adapter<Product.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Price objects are read the same way: __typename first, then a rewind so
     * PriceFieldsAdapters.PriceFieldsAdapter can read the fragment. Each element of the prices
     * list passes through here separately.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product.Price {
      var __typename: String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val priceFields = PriceFieldsAdapters.PriceFieldsAdapter.fromJson(reader, customScalarAdapters)
      return Product.Price(
        __typename = __typename!!,
        priceFields = priceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Product.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The price fragment fields follow __typename in the same output object.
      PriceFieldsAdapters.PriceFieldsAdapter.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }

  object SeoAdapter : Adapter<Product.Seo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * SEO objects also take two passes over one buffered object, with
     * SeoFieldsAdapters.SeoFieldsAdapter reading after the rewind, so this adapter too needs an
     * obj(true) wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product.Seo {
      var __typename: String? = null
      loop@while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val seoFields = SeoFieldsAdapters.SeoFieldsAdapter.fromJson(reader, customScalarAdapters)
      return Product.Seo(
        __typename = __typename!!,
        seoFields = seoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Product.Seo,
    ) {
      // The __typename key here is looked up from ResourceStrings at runtime, unlike the literal
      // key the other fragment adapters write.
      writer.name(ResourceStrings.lookupStringFlagged("9533"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SeoFieldsAdapters.SeoFieldsAdapter.toJson(writer, customScalarAdapters, value.seoFields)
    }
  }
}

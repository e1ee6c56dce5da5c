package addon.product.fields

import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Adapters that convert the product query's response objects to and from Product and its nested
 * types.
 */
object ProductQueryAdapters {
  /**
   * Reads and writes the product object field by field. Each nested object is handled by one of
   * the adapters below.
   */
  object ProductRecord : b_2<Product> {
    /**
     * The position of each name is the branch index in fromJson. Reordering, inserting or removing
     * an entry changes which variable a key is stored in, so the when branches must be renumbered
     * to match.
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
     * Any key that never appears leaves its variable null, so Product is built with a null field
     * rather than failing. If a key repeats, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): Product {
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
      loop@while (true) {
        // Any result outside 0 to 10 ends the loop. Reading stops at the first key that is not in
        // RESPONSE_NAMES, and whatever follows it is never read into these variables.
        when(reader.z1(RESPONSE_NAMES)) {
          0 -> {
            _id = d_2.i.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            name = d_2.i.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            brand = d_2.i.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            brandId = d_2.i.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            shortDescription = d_2.i.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            isPassportEligible = d_2.l.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            availability = d_2.b(d_2.d(AvailabilityAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          }
          7 -> {
            image = d_2.b(d_2.c(ProductImageAdapter, true)).fromJson(reader, customScalarAdapters)
          }
          8 -> {
            // The declared type allows both a null list and null entries within it, so a missing
            // price inside the array does not fail the whole list.
            prices = d_2.b(d_2.a(d_2.b(d_2.c(PriceAdapter, true)))).fromJson(reader, customScalarAdapters)
          }
          9 -> {
            skuPriceRange = d_2.b(d_2.c(SkuPriceRangeAdapter, true)).fromJson(reader, customScalarAdapters)
          }
          10 -> {
            seo = d_2.b(d_2.c(SeoAdapter, true)).fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // Every field is passed through as it is. Nothing here requires a value to be present.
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
     * Keys are written in the same order as RESPONSE_NAMES, so output read back by fromJson
     * reaches each branch in turn.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      value: Product,
    ) {
      writer.t0("id")
      d_2.i.toJson(writer, customScalarAdapters, value.id)
      writer.t0("name")
      d_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.t0("brand")
      d_2.i.toJson(writer, customScalarAdapters, value.brand)
      writer.t0(ResourceStrings.lookupStringFlagged("9526"))
      d_2.i.toJson(writer, customScalarAdapters, value.brandId)
      writer.t0("shortDescription")
      d_2.i.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.t0("isPassportEligible")
      d_2.l.toJson(writer, customScalarAdapters, value.isPassportEligible)
      writer.t0("availability")
      d_2.b(d_2.d(AvailabilityAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.availability)
      writer.t0("image")
      d_2.b(d_2.c(ProductImageAdapter, true)).toJson(writer, customScalarAdapters, value.image)
      writer.t0(ResourceStrings.lookupStringFlagged("9527"))
      d_2.b(d_2.a(d_2.b(d_2.c(PriceAdapter, true)))).toJson(writer, customScalarAdapters, value.prices)
      writer.t0("skuPriceRange")
      d_2.b(d_2.c(SkuPriceRangeAdapter, true)).toJson(writer, customScalarAdapters, value.skuPriceRange)
      writer.t0("seo")
      d_2.b(d_2.c(SeoAdapter, true)).toJson(writer, customScalarAdapters, value.seo)
    }
  }

  /**
   * Delivery and ship-date fields, all kept as plain nullable strings with no date parsing.
   */
  object AvailabilityAdapter : b_2<Product.Availability> {
    /**
     * Index order must match the branches of fromJson below. Branch 2 stores into
     * earliestShipDate.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "productDeliveryType",
      "deliveryMessage",
      ResourceStrings.lookupStringFlagged("9907"),
      "latestShipDate",
      "earliestDefaultShipDate",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): Product.Availability {
      var productDeliveryType: String? = null
      var deliveryMessage: String? = null
      var earliestShipDate: String? = null
      var latestShipDate: String? = null
      var earliestDefaultShipDate: String? = null
      loop@while (true) {
        when(reader.z1(RESPONSE_NAMES)) {
          0 -> {
            productDeliveryType = d_2.i.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            deliveryMessage = d_2.i.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            earliestShipDate = d_2.i.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            latestShipDate = d_2.i.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            earliestDefaultShipDate = d_2.i.fromJson(reader, customScalarAdapters)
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
      writer: g_2,
      customScalarAdapters: s_2,
      value: Product.Availability,
    ) {
      writer.t0("productDeliveryType")
      d_2.i.toJson(writer, customScalarAdapters, value.productDeliveryType)
      writer.t0("deliveryMessage")
      d_2.i.toJson(writer, customScalarAdapters, value.deliveryMessage)
      writer.t0("earliestShipDate")
      d_2.i.toJson(writer, customScalarAdapters, value.earliestShipDate)
      writer.t0("latestShipDate")
      d_2.i.toJson(writer, customScalarAdapters, value.latestShipDate)
      writer.t0(ResourceStrings.lookupStringFlagged("9909"))
      d_2.i.toJson(writer, customScalarAdapters, value.earliestDefaultShipDate)
    }
  }

  /**
   * Reads __typename itself and delegates the remaining fields of the same object to the shared
   * price-range fragment adapter.
   */
  object SkuPriceRangeAdapter : b_2<Product.SkuPriceRange> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): Product.SkuPriceRange {
      var __typename: String? = null
      loop@while (true) {
        when(reader.z1(RESPONSE_NAMES)) {
          0 -> {
            __typename = d_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val skuPriceRangeFields = SkuPriceAdapters.PricesAdapter.fromJson(reader, customScalarAdapters)
      // The double bang throws if __typename never appeared before the loop stopped, so an object
      // without it fails here rather than yielding a partial value.
      return Product.SkuPriceRange(
        __typename = __typename!!,
        skuPriceRangeFields = skuPriceRangeFields
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      value: Product.SkuPriceRange,
    ) {
      writer.t0(ResourceStrings.lookupStringFlagged("9536"))
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename. They are
      // not wrapped in a nested object, which mirrors the rewind-and-reread in fromJson.
      SkuPriceAdapters.PricesAdapter.toJson(writer, customScalarAdapters, value.skuPriceRangeFields)
    }
  }

  /**
   * Same two-step pattern: __typename first, then the image fragment read from the start of the
   * same object.
   */
  object ProductImageAdapter : b_2<Product.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): Product.Image {
      var __typename: String? = null
      loop@while (true) {
        when(reader.z1(RESPONSE_NAMES)) {
          0 -> {
            __typename = d_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val productImageFields = ProductImageAdapters.ProductImageFields.fromJson(reader, customScalarAdapters)
      // Throws if __typename was never read, since the result requires it.
      return Product.Image(
        __typename = __typename!!,
        productImageFields = productImageFields
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: s_2,
      value: Product.Image,
    ) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
    }
  }

  /**
   * Same two-step pattern for one entry of the prices list. A null entry never reaches this
   * adapter because the element type is nullable.
   */
  object PriceAdapter : b_2<Product.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): Product.Price {
      var __typename: String? = null
      loop@while (true) {
        when(reader.z1(RESPONSE_NAMES)) {
          0 -> {
            __typename = d_2.a.fromJson(reader, customScalarAdapters)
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
      writer: g_2,
      customScalarAdapters: s_2,
      value: Product.Price,
    ) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      PriceFieldsAdapters.PriceFieldsAdapter.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }

  /**
   * Same two-step pattern for the SEO fragment. The __typename requirement applies here as well.
   */
  object SeoAdapter : b_2<Product.Seo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): Product.Seo {
      var __typename: String? = null
      loop@while (true) {
        when(reader.z1(RESPONSE_NAMES)) {
          0 -> {
            __typename = d_2.a.fromJson(reader, customScalarAdapters)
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
      writer: g_2,
      customScalarAdapters: s_2,
      value: Product.Seo,
    ) {
      writer.t0(ResourceStrings.lookupStringFlagged("9533"))
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      SeoFieldsAdapters.SeoFieldsAdapter.toJson(writer, customScalarAdapters, value.seoFields)
    }
  }
}

package addon.product.fields

import app.strings.jbf6758ac
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object ItemAdapters {
  /**
   * Adapter for AddonFields. It shares the product fields of ProductAdapters.Product except
   * longDescription and isDefaultSku, and adds rank and ageVerifyFlag.
   */
  object ItemSummary : b_2<AddonFields> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): AddonFields {
      var brand: String? = null
      var brandId: String? = null
      var productType: String? = null
      var id: String? = null
      var partNumber: String? = null
      var legacyId: String? = null
      var name: String? = null
      var shortDescription: String? = null
      var image: AddonFields.ProductImage? = null
      var prices: List<AddonFields.AddonPrice?>? = null
      var rank: String? = null
      var ageVerifyFlag: Boolean? = null
      while (true) {
        // Branch numbers follow the order of RESPONSE_NAMES. Adding or moving a name there means
        // renumbering these branches and keeping toJson in step.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> brand = d_2.i.fromJson(reader, customScalarAdapters)
          1 -> brandId = d_2.i.fromJson(reader, customScalarAdapters)
          2 -> productType = d_2.i.fromJson(reader, customScalarAdapters)
          3 -> id = d_2.i.fromJson(reader, customScalarAdapters)
          4 -> partNumber = d_2.i.fromJson(reader, customScalarAdapters)
          5 -> legacyId = d_2.i.fromJson(reader, customScalarAdapters)
          6 -> name = d_2.i.fromJson(reader, customScalarAdapters)
          7 -> shortDescription = d_2.i.fromJson(reader, customScalarAdapters)
          // ItemImage and ItemAddonPrice are used here instead of ProductAdapters' adapters
          // because AddonFields declares its own nested types.
          8 -> image = d_2.b(d_2.c(ItemImage, true)).fromJson(reader, customScalarAdapters)
          9 -> prices = d_2.b(d_2.a(d_2.b(d_2.c(ItemAddonPrice, true)))).fromJson(reader, customScalarAdapters)
          10 -> rank = d_2.i.fromJson(reader, customScalarAdapters)
          11 -> ageVerifyFlag = d_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field may be null. A key not met in the loop leaves its variable null, and nothing
      // here rejects that.
      return AddonFields(
          brand = brand,
          brandId = brandId,
          productType = productType,
          id = id,
          partNumber = partNumber,
          legacyId = legacyId,
          name = name,
          shortDescription = shortDescription,
          image = image,
          prices = prices,
          rank = rank,
          ageVerifyFlag = ageVerifyFlag
      )
    }

    /**
     * Null values are passed to the field adapters rather than skipped, so every key is written on
     * each call, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: AddonFields) {
      writer.t0("brand")
      d_2.i.toJson(writer, customScalarAdapters, value.brand)
      writer.t0("brandId")
      d_2.i.toJson(writer, customScalarAdapters, value.brandId)
      writer.t0("productType")
      d_2.i.toJson(writer, customScalarAdapters, value.productType)
      writer.t0(jbf6758ac.k304859ae("9543"))
      d_2.i.toJson(writer, customScalarAdapters, value.id)
      writer.t0("partNumber")
      d_2.i.toJson(writer, customScalarAdapters, value.partNumber)
      writer.t0("legacyId")
      d_2.i.toJson(writer, customScalarAdapters, value.legacyId)
      writer.t0("name")
      d_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.t0("shortDescription")
      d_2.i.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.t0(jbf6758ac.k304859ae("9544"))
      d_2.b(d_2.c(ItemImage, true)).toJson(writer, customScalarAdapters, value.image)
      writer.t0("prices")
      d_2.b(d_2.a(d_2.b(d_2.c(ItemAddonPrice, true)))).toJson(writer, customScalarAdapters, value.prices)
      writer.t0("rank")
      d_2.i.toJson(writer, customScalarAdapters, value.rank)
      writer.t0("ageVerifyFlag")
      d_2.l.toJson(writer, customScalarAdapters, value.ageVerifyFlag)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "brand",
      "brandId",
      "productType",
      jbf6758ac.k304859ae("9540"),
      "partNumber",
      "legacyId",
      "name",
      "shortDescription",
      jbf6758ac.k304859ae("9541"),
      "prices",
      jbf6758ac.k304859ae("9539"),
      "ageVerifyFlag"
    )
  }

  /**
   * Image adapter for AddonFields. It reads only __typename itself and leaves the rest of the
   * object to the image fragment adapter.
   */
  object ItemImage : b_2<AddonFields.ProductImage> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): AddonFields.ProductImage {
      var __typename: String? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This must come after the loop. __typename is captured first, then the fragment adapter
      // reads the same object again from its start.
      val productImageFields = ProductImageAdapters.ProductImageFields.fromJson(reader, customScalarAdapters)
      // Throws NullPointerException if the object had no __typename entry.
      return AddonFields.ProductImage(
          __typename = __typename!!,
          productImageFields = productImageFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: AddonFields.ProductImage) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      jbf6758ac.k304859ae("9547")
    )
  }

  /**
   * Price adapter for AddonFields. The price fragment is handled by
   * AttributeAdapters.AttributeAdapter after __typename.
   */
  object ItemAddonPrice : b_2<AddonFields.AddonPrice> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): AddonFields.AddonPrice {
      var __typename: String? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val addonPriceFields = AttributeAdapters.AttributeAdapter.fromJson(reader, customScalarAdapters)
      // Throws NullPointerException if a price element had no __typename entry.
      return AddonFields.AddonPrice(
          __typename = __typename!!,
          addonPriceFields = addonPriceFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: AddonFields.AddonPrice) {
      writer.t0(jbf6758ac.k304859ae("9552"))
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the same object after __typename.
      AttributeAdapters.AttributeAdapter.toJson(writer, customScalarAdapters, value.addonPriceFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}

package addon.product.fields

import app.strings.jbf6758ac
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object ProductAdapters {
  /**
   * Adapter for the image object inside a SKU. It reads only __typename itself and hands the rest
   * of the object to the image fragment adapter.
   */
  object ProductImage : b_2<ProductSkuFields.ProductImage> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductSkuFields.ProductImage {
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
      // Throws NullPointerException if the object had no __typename entry, so a missing type name
      // fails the whole parse.
      return ProductSkuFields.ProductImage(
          __typename = __typename!!,
          productImageFields = productImageFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductSkuFields.ProductImage) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, not nested
      // under a key of their own.
      ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      jbf6758ac.k304859ae("9590")
    )
  }

  /**
   * Same pattern as ProductImage, with the price fragment handled by
   * AttributeAdapters.AttributeAdapter.
   */
  object AddonPrice : b_2<ProductSkuFields.Price> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductSkuFields.Price {
      var __typename: String? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This must follow the __typename loop, for the same reason as in ProductImage.
      val addonPriceFields = AttributeAdapters.AttributeAdapter.fromJson(reader, customScalarAdapters)
      return ProductSkuFields.Price(
          __typename = __typename!!,
          addonPriceFields = addonPriceFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductSkuFields.Price) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      AttributeAdapters.AttributeAdapter.toJson(writer, customScalarAdapters, value.addonPriceFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object Product : b_2<ProductSkuFields> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductSkuFields {
      var brand: String? = null
      var brandId: String? = null
      var productType: String? = null
      var id: String? = null
      var partNumber: String? = null
      var legacyId: String? = null
      var name: String? = null
      var shortDescription: String? = null
      var longDescription: String? = null
      var isDefaultSku: Boolean? = null
      var image: ProductSkuFields.ProductImage? = null
      var prices: List<ProductSkuFields.Price?>? = null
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
          8 -> longDescription = d_2.i.fromJson(reader, customScalarAdapters)
          9 -> isDefaultSku = d_2.l.fromJson(reader, customScalarAdapters)
          10 -> image = d_2.b(d_2.c(ProductImage, true)).fromJson(reader, customScalarAdapters)
          // Each list element goes through AddonPrice, which requires __typename in every element
          // object.
          11 -> prices = d_2.b(d_2.a(d_2.b(d_2.c(AddonPrice, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field may be null. A key not met in the loop leaves its variable null, and nothing
      // here rejects that.
      return ProductSkuFields(
          brand = brand,
          brandId = brandId,
          productType = productType,
          id = id,
          partNumber = partNumber,
          legacyId = legacyId,
          name = name,
          shortDescription = shortDescription,
          longDescription = longDescription,
          isDefaultSku = isDefaultSku,
          image = image,
          prices = prices
      )
    }

    /**
     * Null values are passed to the field adapters rather than skipped, so every key is written on
     * each call, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductSkuFields) {
      writer.t0(jbf6758ac.k304859ae("9616"))
      d_2.i.toJson(writer, customScalarAdapters, value.brand)
      writer.t0("brandId")
      d_2.i.toJson(writer, customScalarAdapters, value.brandId)
      writer.t0("productType")
      d_2.i.toJson(writer, customScalarAdapters, value.productType)
      writer.t0("id")
      d_2.i.toJson(writer, customScalarAdapters, value.id)
      writer.t0("partNumber")
      d_2.i.toJson(writer, customScalarAdapters, value.partNumber)
      writer.t0(jbf6758ac.k304859ae("9617"))
      d_2.i.toJson(writer, customScalarAdapters, value.legacyId)
      writer.t0("name")
      d_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.t0("shortDescription")
      d_2.i.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.t0("longDescription")
      d_2.i.toJson(writer, customScalarAdapters, value.longDescription)
      writer.t0("isDefaultSku")
      d_2.l.toJson(writer, customScalarAdapters, value.isDefaultSku)
      writer.t0(jbf6758ac.k304859ae("9618"))
      d_2.b(d_2.c(ProductImage, true)).toJson(writer, customScalarAdapters, value.image)
      writer.t0("prices")
      d_2.b(d_2.a(d_2.b(d_2.c(AddonPrice, true)))).toJson(writer, customScalarAdapters, value.prices)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      jbf6758ac.k304859ae("9613"),
      "brandId",
      "productType",
      "id",
      "partNumber",
      jbf6758ac.k304859ae("9614"),
      "name",
      "shortDescription",
      "longDescription",
      "isDefaultSku",
      "image",
      "prices"
    )
  }
}

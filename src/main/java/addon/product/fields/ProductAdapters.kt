/*
 * Converts product SKU JSON objects to and from ProductSkuFields values. Product reads each key by
 * its position in RESPONSE_NAMES and hands nested image and price objects to ProductImage and
 * AddonPrice. Those two adapters capture __typename, rewind the buffered object and give it to the
 * shared fragment adapters, ProductImageAdapters.ProductImageFields and
 * AttributeAdapters.AttributeAdapter. Writing mirrors reading: each adapter emits names and values
 * into an object opened by its caller or obj() wrapper.
 */
package addon.product.fields

import app.strings.jbf6758ac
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
 * Groups the SKU adapters, whose nested pairs parallel those in ItemAdapters but produce
 * ProductSkuFields types.
 */
object ProductAdapters {
  /**
   * Captures __typename first, then rereads the same image object for the fragment fields.
   */
  object ProductImage : Adapter<ProductSkuFields.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSkuFields.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // Works only on a rewound, buffered reader; Product supplies this through obj(true).
      val productImageFields = ProductImageAdapters.ProductImageFields.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw NullPointerException instead of building an Image.
      return ProductSkuFields.Image(
          __typename = __typename!!,
          productImageFields = productImageFields
      )
    }

    /**
     * Writes __typename followed by the fragment's fields, all inside one enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSkuFields.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
    }

    /**
     * Only position 0 is handled, so the loop stops at the first result that is not 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      jbf6758ac.k304859ae("9590")
    )
  }

  /**
   * Builds a ProductSkuFields.Price from __typename plus the attribute fields that
   * AttributeAdapters.AttributeAdapter reads from the rewound object.
   */
  object AddonPrice : Adapter<ProductSkuFields.Price> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSkuFields.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The attribute adapter starts at the beginning of the object, so it reads __typename too.
      val addonPriceFields = AttributeAdapters.AttributeAdapter.fromJson(reader, customScalarAdapters)
      // The !! throws NullPointerException if the price object carried no __typename key.
      return ProductSkuFields.Price(
          __typename = __typename!!,
          addonPriceFields = addonPriceFields
      )
    }

    /**
     * The attribute fields land in the same object as __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSkuFields.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AttributeAdapters.AttributeAdapter.toJson(writer, customScalarAdapters, value.addonPriceFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Top-level SKU adapter; unlike ItemSummary it carries longDescription and isDefaultSku and has
   * no rank or ageVerifyFlag.
   */
  object Product : Adapter<ProductSkuFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSkuFields {
      // Every property starts null and stays null when its key never appears, so no key is
      // mandatory.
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
      var image: ProductSkuFields.Image? = null
      var prices: List<ProductSkuFields.Price?>? = null
      // Branch numbers follow the entries of RESPONSE_NAMES below; a key at entry 8 fills
      // longDescription, and any result outside 0..11 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> brandId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> partNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> legacyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null or an absent key both leave isDefaultSku null, so the value alone cannot
          // tell the two apart.
          9 -> isDefaultSku = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that ProductImage's rewind works; nullable()
          // maps JSON null to a null image.
          10 -> image = ProductImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Accepts a null list or null entries; for example, [null] gives a one-element list
          // holding null.
          11 -> prices = AddonPrice.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result from whatever was collected, in the constructor's named-argument order.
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
     * Emits the twelve fields in a fixed order with no begin or end object calls; the enclosing
     * writer supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSkuFields) {
      // Some key names come from jbf6758ac.k304859ae; each one is paired with the value written on
      // the line after it.
      writer.name(jbf6758ac.k304859ae("9616"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("brandId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandId)
      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("partNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partNumber)
      writer.name(jbf6758ac.k304859ae("9617"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legacyId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("longDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("isDefaultSku")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefaultSku)
      writer.name(jbf6758ac.k304859ae("9618"))
      // A null image is written as JSON null; otherwise the obj wrapper opens an object for
      // ProductImage.
      ProductImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("prices")
      // Writes JSON null for a null list and null for each null entry inside the array.
      AddonPrice.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.prices)
    }

    /**
     * The order here must stay in step with the branches of fromJson, since reordering either one
     * routes values to the wrong property.
     */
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

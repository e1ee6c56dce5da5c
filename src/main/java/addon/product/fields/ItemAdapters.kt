/*
 * Converts add-on product JSON objects to and from AddonFields values and writes them back out.
 * ItemSummary reads each field by its index in RESPONSE_NAMES. It hands the nested image and price
 * objects to ItemImage and ItemAddonPrice. Those two adapters read only __typename, rewind the
 * same buffered object and pass it to a shared fragment adapter. Every fromJson depends on its
 * when branches matching the order of its RESPONSE_NAMES list.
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

object ItemAdapters {
  /**
   * Each scalar field is read as nullable, so a key missing from the JSON leaves that property
   * null in the result.
   */
  object ItemSummary : Adapter<AddonFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonFields {
      var brand: String? = null
      var brandId: String? = null
      var productType: String? = null
      var id: String? = null
      var partNumber: String? = null
      var legacyId: String? = null
      var name: String? = null
      var shortDescription: String? = null
      var image: AddonFields.Image? = null
      var prices: List<AddonFields.Price?>? = null
      var rank: String? = null
      var ageVerifyFlag: Boolean? = null
      // selectName returns the position of the next key in RESPONSE_NAMES, and the when routes
      // that position to a variable; for example, a key matching entry 9 fills prices. Any other
      // result ends the loop, including the -1 for no further matching key.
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
          // obj(true) buffers the image object so that ItemImage can rewind it; nullable() turns a
          // JSON null into a null image.
          8 -> image = ItemImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The list and each of its entries are both nullable, so [{...}, null] gives a two-entry
          // list whose second entry is null.
          9 -> prices = ItemAddonPrice.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> rank = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> ageVerifyFlag = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required here, so an empty JSON object yields an AddonFields with every
      // property null.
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
     * Writes name/value pairs in a fixed order without opening or closing an object; the caller or
     * an obj() wrapper supplies the braces. Each name call must come directly before its value
     * call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonFields) {
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("brandId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandId)
      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
      // Some key names come from jbf6758ac.k304859ae lookups rather than literals.
      writer.name(jbf6758ac.k304859ae("9543"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("partNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partNumber)
      writer.name("legacyId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legacyId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name(jbf6758ac.k304859ae("9544"))
      // A null image is written as JSON null; otherwise the obj wrapper opens an object and
      // ItemImage fills it.
      ItemImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("prices")
      ItemAddonPrice.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.prices)
      writer.name("rank")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("ageVerifyFlag")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ageVerifyFlag)
    }

    /**
     * Positions here are the contract with the when branches in fromJson, so adding or reordering
     * entries needs the same change there.
     */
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
   * Reads the image's __typename, then rereads the whole object through
   * ProductImageAdapters.ProductImageFields.
   */
  object ItemImage : Adapter<AddonFields.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonFields.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // rewind is only possible because the caller reads this object through obj(true), which
      // buffers it.
      val productImageFields = ProductImageAdapters.ProductImageFields.fromJson(reader, customScalarAdapters)
      // The !! throws NullPointerException when no key matched entry 0 of RESPONSE_NAMES.
      return AddonFields.Image(
          __typename = __typename!!,
          productImageFields = productImageFields
      )
    }

    /**
     * The fragment adapter appends its fields to the object that __typename was written into, so
     * the output is one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonFields.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductImageAdapters.ProductImageFields.toJson(writer, customScalarAdapters, value.productImageFields)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      jbf6758ac.k304859ae("9547")
    )
  }

  /**
   * Follows the same read, rewind and reread pattern as ItemImage, but passes the object to
   * AttributeAdapters.AttributeAdapter to build each price.
   */
  object ItemAddonPrice : Adapter<AddonFields.Price> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonFields.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // Parses from the start of the same buffered price object, so it also sees __typename.
      val addonPriceFields = AttributeAdapters.AttributeAdapter.fromJson(reader, customScalarAdapters)
      return AddonFields.Price(
          __typename = __typename!!,
          addonPriceFields = addonPriceFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonFields.Price) {
      // Whatever name the lookup returns is written before the typename value.
      writer.name(jbf6758ac.k304859ae("9552"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AttributeAdapters.AttributeAdapter.toJson(writer, customScalarAdapters, value.addonPriceFields)
    }

    /**
     * Only position 0 is handled in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}

/*
 * Converts a SKU price range between Apollo JSON and Kotlin objects. PricesAdapter reads the sale
 * and retail lists and hands each element to SalePriceAdapter or RetailPriceAdapter. Each of those
 * reads a type name, rewinds the reader, and passes the same object to PriceFieldsAdapter for the
 * price fields. Writing mirrors reading, so the name and the price fields share one JSON object.
 */
package addon.product.fields

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SkuPriceAdapters {
  object PricesAdapter : Adapter<SkuPriceRangeFields> {
    val RESPONSE_NAMES: List<String> = listOf("sale", "retail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkuPriceRangeFields {
      var sale: List<SkuPriceRangeFields.Sale?>? = null
      var retail: List<SkuPriceRangeFields.Retail?>? = null
      while (true) {
        // selectName returns an index into RESPONSE_NAMES, so 0 is sale and 1 is retail; any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that its adapter can rewind; the two nullable
          // wrappers allow both the list and its entries to be null.
          0 -> sale = SalePriceAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> retail = RetailPriceAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appears leaves its field null; for example, input with only retail gives
      // sale = null.
      return SkuPriceRangeFields(
        sale = sale,
        retail = retail
      )
    }

    /**
     * Both keys are written even when a list is null; the enclosing obj wrapper writes the
     * object's braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SkuPriceRangeFields) {
      writer.name("sale")
      SalePriceAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sale)
      writer.name("retail")
      RetailPriceAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.retail)
    }
  }

  object SalePriceAdapter : Adapter<SkuPriceRangeFields.Sale> {
    /**
     * Only this one name is selected; the other keys are left for the price fields that are read
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.get("9666"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkuPriceRangeFields.Sale {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the price fields are read from the same object.
      reader.rewind()
      // The reader starts again at the top of the object, so PriceFieldsAdapter sees the keys that
      // the loop above skipped.
      val priceFields = PriceFieldsAdapters.PriceFieldsAdapter.fromJson(reader, customScalarAdapters)
      // The !! throws if the name key was never found, so the input must carry it.
      return SkuPriceRangeFields.Sale(
        __typename = __typename!!,
        priceFields = priceFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SkuPriceRangeFields.Sale) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The price fields are written into the same object after the type name, which matches how
      // fromJson reads both.
      PriceFieldsAdapters.PriceFieldsAdapter.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }

  /**
   * Follows the same steps as SalePriceAdapter, differing only in the selected name and the result
   * type.
   */
  object RetailPriceAdapter : Adapter<SkuPriceRangeFields.Retail> {
    val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.get("9656"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkuPriceRangeFields.Retail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the price fields are read from the same object.
      reader.rewind()
      val priceFields = PriceFieldsAdapters.PriceFieldsAdapter.fromJson(reader, customScalarAdapters)
      return SkuPriceRangeFields.Retail(
        __typename = __typename!!,
        priceFields = priceFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SkuPriceRangeFields.Retail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceFieldsAdapters.PriceFieldsAdapter.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }
}

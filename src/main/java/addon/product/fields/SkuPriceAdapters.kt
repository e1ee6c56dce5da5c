package addon.product.fields

import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Positions in each RESPONSE_NAMES list are the indexes matched in fromJson, so reordering a list
 * must reorder its when branches.
 */
object SkuPriceAdapters {
  object PricesAdapter : b_2<SkuPriceRangeFields> {
    val RESPONSE_NAMES: List<String> = listOf("sale", "retail")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): SkuPriceRangeFields {
      var sale: List<SkuPriceRangeFields.Sale?>? = null
      var retail: List<SkuPriceRangeFields.Retail?>? = null
      // Keys may arrive in any order, and a key never seen leaves its list null.
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> sale = d_2.b(d_2.a(d_2.b(d_2.c(SalePriceAdapter, true)))).fromJson(reader, customScalarAdapters)
          1 -> retail = d_2.b(d_2.a(d_2.b(d_2.c(RetailPriceAdapter, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SkuPriceRangeFields(
        sale = sale,
        retail = retail
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: SkuPriceRangeFields) {
      // Both keys are always written, sale before retail.
      writer.t0("sale")
      d_2.b(d_2.a(d_2.b(d_2.c(SalePriceAdapter, true)))).toJson(writer, customScalarAdapters, value.sale)
      writer.t0("retail")
      d_2.b(d_2.a(d_2.b(d_2.c(RetailPriceAdapter, true)))).toJson(writer, customScalarAdapters, value.retail)
    }
  }

  object SalePriceAdapter : b_2<SkuPriceRangeFields.Sale> {
    val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.get("9666"))

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): SkuPriceRangeFields.Sale {
      var __typename: String? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the price fields are read from the same object.
      reader.rewind()
      val priceFields = PriceFieldsAdapters.PriceFieldsAdapter.fromJson(reader, customScalarAdapters)
      // The !! throws if the typename key never appeared in the object.
      return SkuPriceRangeFields.Sale(
        __typename = __typename!!,
        priceFields = priceFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: SkuPriceRangeFields.Sale) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Price fields go into this same object with no key of their own, matching the rewind in
      // fromJson.
      PriceFieldsAdapters.PriceFieldsAdapter.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }

  object RetailPriceAdapter : b_2<SkuPriceRangeFields.Retail> {
    val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.get("9656"))

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): SkuPriceRangeFields.Retail {
      var __typename: String? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the price fields are read from the same object.
      reader.rewind()
      val priceFields = PriceFieldsAdapters.PriceFieldsAdapter.fromJson(reader, customScalarAdapters)
      // As with sale prices, a missing typename throws here.
      return SkuPriceRangeFields.Retail(
        __typename = __typename!!,
        priceFields = priceFields
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: SkuPriceRangeFields.Retail) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Price fields share this object, as in SalePriceAdapter.
      PriceFieldsAdapters.PriceFieldsAdapter.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }
}

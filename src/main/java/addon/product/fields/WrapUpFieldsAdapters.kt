/*
 * Converts WrapUpFields between Apollo JSON and Kotlin objects. WrapUpFieldsAdapter reads four
 * optional keys and passes the object under the third key to SkuAdapter. SkuAdapter keeps
 * __typename, then rewinds so ProductAdapters.Product can read the same object into
 * productSkuFields. toJson writes the four fields in the same order and delegates the sku object
 * the same way.
 */
package addon.product.fields

import app.strings.StringLookup.lookupStringFlagged

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WrapUpFieldsAdapters {
  object SkuAdapter : Adapter<WrapUpFields.Sku> {
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WrapUpFields.Sku {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object.
      reader.rewind()
      // Because of the rewind, the Product adapter reads the sku object from its first key again.
      val productSkuFields = ProductAdapters.Product.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException if the sku object had no __typename key.
      return WrapUpFields.Sku(
        __typename = __typename!!,
        productSkuFields = productSkuFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WrapUpFields.Sku) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Product writes its keys into the same object as __typename, so no nested object is opened.
      ProductAdapters.Product.toJson(writer, customScalarAdapters, value.productSkuFields)
    }
  }

  object WrapUpFieldsAdapter : Adapter<WrapUpFields> {
    /**
     * The third entry comes from lookupStringFlagged, and a match on it returns index 2, which
     * fills sku.
     */
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("skuPartNumber", "additionalCopy", lookupStringFlagged("9708"), "uid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WrapUpFields {
      var skuPartNumber: kotlin.String? = null
      var additionalCopy: kotlin.collections.List<kotlin.String?>? = null
      var sku: WrapUpFields.Sku? = null
      var uid: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> skuPartNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a nullable array of nullable strings; for example, ["a", null] gives listOf("a",
          // null), and a JSON null gives null.
          1 -> additionalCopy = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the sku object so SkuAdapter can rewind over it, and a JSON null
          // yields a null sku.
          2 -> sku = SkuAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the four keys that were absent stay null in the result.
      return WrapUpFields(
        skuPartNumber = skuPartNumber,
        additionalCopy = additionalCopy,
        sku = sku,
        uid = uid
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WrapUpFields) {
      writer.name("skuPartNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.skuPartNumber)

      // The key written for additionalCopy is taken from lookupStringFlagged.
      writer.name(lookupStringFlagged("9710"))
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.additionalCopy)

      writer.name("sku")
      SkuAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sku)

      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
    }
  }
}

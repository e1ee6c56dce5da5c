/*
 * Parses and writes CategoryFieldsHomePage. ProductListAdapter reads the id and a list of product
 * objects and hands each element to ProductFieldsAdapter. That adapter reads __typename, then
 * rewinds so ProductQueryAdapters.ProductAdapter reads the product fields from the same object.
 */
package addon.product.fields

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductQueryAdapters2 {

  /**
   * Location: [addon.product.fields.ProductQueryAdapters2.ProductListAdapter]
   */
  @Suppress("NAME_SHADOWING")
  object ProductListAdapter : Adapter<CategoryFieldsHomePage> {
    val RESPONSE_NAMES: List<String> = listOf("id", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryFieldsHomePage {
      var id: String? = null
      var products: List<CategoryFieldsHomePage.Product?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping order: obj(true) buffers each product object so ProductFieldsAdapter can
          // rewind it, and nullable() allows null elements. list() reads the array, and the outer
          // nullable() allows the field itself to be null; for example, [{...}, null] gives one
          // product and one null.
          1 -> products = ProductFieldsAdapter.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryFieldsHomePage(
        id = id,
        products = products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryFieldsHomePage
    ) {
      writer.name(ResourceStrings.lookupStringFlagged("9663"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("products")
      // Must use the same wrapper chain as fromJson so that null lists and null elements are
      // written as JSON null.
      ProductFieldsAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Location: [addon.product.fields.ProductQueryAdapters2.ProductFieldsAdapter]
   */
  @Suppress("NAME_SHADOWING")
  object ProductFieldsAdapter : Adapter<CategoryFieldsHomePage.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryFieldsHomePage.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is required: if it never appears, the !! below throws a
          // NullPointerException.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The product fields are read from the same object again
      reader.rewind()
      // This depends on the buffered reader from obj(true) in ProductListAdapter; with an
      // unbuffered reader, the rewind above is not possible.
      val productFields = ProductQueryAdapters.ProductAdapter.fromJson(reader, customScalarAdapters)
      return CategoryFieldsHomePage.Product(
        __typename = __typename!!,
        productFields = productFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryFieldsHomePage.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes ProductAdapter's fields into the same object right after __typename, matching how
      // fromJson reads both from one object.
      ProductQueryAdapters.ProductAdapter.toJson(writer, customScalarAdapters, value.productFields)
    }
  }
}

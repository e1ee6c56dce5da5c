/*
 * Reads and writes the JSON response of the find-product-by-id query. Parsing starts in
 * FindProductByIdAdapter, which hands the nested product object to ProductAdapter. ProductAdapter
 * passes its image object to ImageAdapter and each element of its prices array to PriceAdapter.
 * Each nested adapter is wrapped with obj and nullable, so the wrapper handles object braces and
 * JSON nulls. Each fromJson accepts fields in any order and leaves missing ones null, while each
 * toJson writes its fields in a fixed order.
 */
package app.content.adapters

import app.resources.FindProductByIdQuery

import app.strings.ResourceStrings

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj


object ProductQueryAdapters {
  object FindProductByIdAdapter : Adapter<FindProductByIdQuery.Data> {
    /**
     * Only index 0 is handled, and any other result from selectName ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("findProductById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductByIdQuery.Data {
      var findProductById: FindProductByIdQuery.FindProductById? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null product instead of an object.
          0 -> findProductById = ProductAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindProductByIdQuery.Data(
          findProductById = findProductById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductByIdQuery.Data) {
      // The key name comes from ResourceStrings, and the enclosing object must already be open on
      // the writer.
      writer.name(ResourceStrings.lookupStringFlagged("9234"))
      ProductAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.findProductById)
    }
  }

  object ProductAdapter : Adapter<FindProductByIdQuery.FindProductById> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        ResourceStrings.lookupStringFlagged("9242"),
        "prices"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductByIdQuery.FindProductById {
      var name: String? = null
      var image: FindProductByIdQuery.Image? = null
      // Both the whole list and each of its elements may be null.
      var prices: List<FindProductByIdQuery.Price?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = ImageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out: each element is an object or null, the
          // elements form a JSON array, and the array itself may be null. For example, an array
          // holding one object and one null gives a two-element list whose second item is null.
          2 -> prices = PriceAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindProductByIdQuery.FindProductById(
          name = name,
          image = image,
          prices = prices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductByIdQuery.FindProductById) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      ImageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      // Names are written in the order name, image, and then this ResourceStrings key for the
      // prices list.
      writer.name(ResourceStrings.lookupStringFlagged("9244"))
      PriceAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.prices)
    }
  }

  object ImageAdapter : Adapter<FindProductByIdQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("name", "path")

    /**
     * Like the other readers, this one starts both fields at null, so a missing name or path stays
     * null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductByIdQuery.Image {
      var name: String? = null
      var path: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindProductByIdQuery.Image(
          name = name,
          path = path
      )
    }

    /**
     * Fields go out as name and then path, with the path key taken from a ResourceStrings lookup.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductByIdQuery.Image) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(ResourceStrings.lookupStringFlagged("9260"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  object PriceAdapter : Adapter<FindProductByIdQuery.Price> {
    /**
     * The first key comes from ResourceStrings and pairs with index 0, the Double value.
     */
    val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.lookupStringFlagged("9266"), "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductByIdQuery.Price {
      var value: Double? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter turns a JSON number into a Double, or into null for JSON null.
          0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindProductByIdQuery.Price(
          value = value,
          type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductByIdQuery.Price) {
      // Keys are written here as literals, in the order value and then type.
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}

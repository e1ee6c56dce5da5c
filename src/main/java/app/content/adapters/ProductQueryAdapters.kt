package app.content.adapters

import app.resources.FindProductByIdQuery

import app.strings.ResourceStrings

import s3.b_2
import s3.d_2
import s3.s_2

import w3.f_2
import w3.g_2

/**
 * Each adapter reads and writes one object level of the product query result. Nested levels are
 * handed to the adapter for that level.
 */
object ProductQueryAdapters {
  object FindProductByIdAdapter : b_2<FindProductByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findProductById")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindProductByIdQuery.Data {
      var findProductById: FindProductByIdQuery.FindProductById? = null

      while (true) {
        // Branch numbers are positions in RESPONSE_NAMES, so reordering that list means reordering
        // these branches. Any other result ends the loop.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findProductById = d_2.b(d_2.d(ProductAdapter, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that is never matched stays null, so an empty object gives Data with
      // findProductById null.
      return FindProductByIdQuery.Data(
          findProductById = findProductById
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindProductByIdQuery.Data) {
      writer.t0(ResourceStrings.lookupStringFlagged("9234"))
      d_2.b(d_2.d(ProductAdapter, false)).toJson(writer, customScalarAdapters, value.findProductById)
    }
  }

  object ProductAdapter : b_2<FindProductByIdQuery.FindProductById> {
    /**
     * Position is what counts here: index 1 is the entry read into image below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        ResourceStrings.lookupStringFlagged("9242"),
        "prices"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindProductByIdQuery.FindProductById {
      var name: String? = null
      var image: FindProductByIdQuery.Image? = null
      var prices: List<FindProductByIdQuery.Price?>? = null

      // If a name's index comes back twice, the later value replaces the earlier one.
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
          1 -> image = d_2.b(d_2.d(ImageAdapter, false)).fromJson(reader, customScalarAdapters)
          // Both the list and each of its elements may be null, matching List<Price?>?.
          2 -> prices = d_2.b(d_2.a(d_2.b(d_2.d(PriceAdapter, false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindProductByIdQuery.FindProductById(
          name = name,
          image = image,
          prices = prices
      )
    }

    /**
     * Every field is written, including null ones, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindProductByIdQuery.FindProductById) {
      writer.t0("name")
      d_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.t0("image")
      d_2.b(d_2.d(ImageAdapter, false)).toJson(writer, customScalarAdapters, value.image)
      writer.t0(ResourceStrings.lookupStringFlagged("9244"))
      d_2.b(d_2.a(d_2.b(d_2.d(PriceAdapter, false)))).toJson(writer, customScalarAdapters, value.prices)
    }
  }

  object ImageAdapter : b_2<FindProductByIdQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("name", "path")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindProductByIdQuery.Image {
      var name: String? = null
      var path: String? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> name = d_2.i.fromJson(reader, customScalarAdapters)
          1 -> path = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindProductByIdQuery.Image(
          name = name,
          path = path
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindProductByIdQuery.Image) {
      writer.t0("name")
      d_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.t0(ResourceStrings.lookupStringFlagged("9260"))
      d_2.i.toJson(writer, customScalarAdapters, value.path)
    }
  }

  object PriceAdapter : b_2<FindProductByIdQuery.Price> {
    val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.lookupStringFlagged("9266"), "type")

    /**
     * value is read as a Double and type as a string. Either stays null when its key is absent.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindProductByIdQuery.Price {
      var value: Double? = null
      var type: String? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> value = d_2.j.fromJson(reader, customScalarAdapters)
          1 -> type = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindProductByIdQuery.Price(
          value = value,
          type = type
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindProductByIdQuery.Price) {
      writer.t0("value")
      d_2.j.toJson(writer, customScalarAdapters, value.value)
      writer.t0("type")
      d_2.i.toJson(writer, customScalarAdapters, value.type)
    }
  }
}

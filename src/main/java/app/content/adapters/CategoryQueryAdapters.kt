package app.content.adapters

import app.resources.FindCategoryByIdQuery
import addon.product.fields.ProductSearchAdapters
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import app.strings.StringLookup
import w3.JsonReader
import w3.JsonWriter

    /**
     * Response adapters for the find-category-by-id query.
     */
    object CategoryQueryAdapters {
        object FindCategoryByIdAdapter : Adapter<app.resources.FindCategoryByIdQuery.Data> {
            /**
             * Only the single root field is matched; any other name ends the loop in fromJson.
             */
            val RESPONSE_NAMES = listOf(StringLookup.lookupStringFlagged("9295"))


            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryByIdQuery.Data {
                // Remains null when the root key is missing, and Data is then built with null.
                var findCategoryById: FindCategoryByIdQuery.FindCategoryById? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> findCategoryById = Adapters.b(Adapters.obj(CategoryFieldsAdapter, true)).fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                return FindCategoryByIdQuery.Data(
                    findCategoryById
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryByIdQuery.Data) {
                writer.t0("findCategoryById")
                Adapters.b(Adapters.obj(CategoryFieldsAdapter, true)).toJson(writer, customScalarAdapters, value.findCategoryById)
            }
        }
        /**
         * Reads __typename first, then rewinds so the fragment adapter parses the whole object
         * from its start.
         */
        object CategoryFieldsAdapter : Adapter<app.resources.FindCategoryByIdQuery.FindCategoryById> {
            val RESPONSE_NAMES = listOf("__typename")


            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryByIdQuery.FindCategoryById {
                // Required: the !! below throws NullPointerException if the response lacks
                // __typename.
                var __typename: String? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                        else -> break

                    }
                }
                // The category fields are read from the start of the same object
                reader.rewind()
                // Called only after rewind; without it this adapter would begin reading past the
                // fields already consumed.
                val categoryFields = ProductSearchAdapters.SearchResponseAdapter.fromJson(reader, customScalarAdapters)

                return FindCategoryByIdQuery.FindCategoryById(
                    __typename!!,
                    categoryFields
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryByIdQuery.FindCategoryById) {
                // The fragment fields follow in the same object with no wrapping key, matching how
                // fromJson reads them back.
                writer.t0("__typename")
                Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
                ProductSearchAdapters.SearchResponseAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
            }
        }

}

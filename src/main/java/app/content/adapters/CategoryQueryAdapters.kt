/*
 * Converts the find-category-by-id query response between JSON and the generated model classes.
 * FindCategoryByIdAdapter reads the root data object and passes its single field to
 * CategoryFieldsAdapter. That adapter reads `__typename`, rewinds the reader and hands the same
 * object to ProductSearchAdapters.SearchResponseAdapter for the category fields. Writing follows
 * the same order, so the type name comes before the fragment's fields.
 */
package app.content.adapters

import app.resources.FindCategoryByIdQuery
import addon.product.fields.ProductSearchAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.strings.StringLookup

    /**
     * Response adapters for the find-category-by-id query.
     */
    object CategoryQueryAdapters {
        object FindCategoryByIdAdapter : Adapter<app.resources.FindCategoryByIdQuery.Data> {
            /**
             * selectName returns the position of the matched name in this list, so index 0 is the
             * only field this adapter keeps.
             */
            val RESPONSE_NAMES = listOf(StringLookup.lookupStringFlagged("9295"))


            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryByIdQuery.Data {
                var findCategoryById: FindCategoryByIdQuery.FindCategoryById? = null
                // Loops until selectName stops returning a known index; no field is required, so
                // an empty object still produces a Data.
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj(true) buffers the whole object so CategoryFieldsAdapter can rewind
                        // it, and nullable() turns a JSON null into a null field.
                        0 -> findCategoryById = CategoryFieldsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // findCategoryById stays null both when the field is missing and when it was null.
                return FindCategoryByIdQuery.Data(
                    findCategoryById
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryByIdQuery.Data) {
                writer.name("findCategoryById")
                CategoryFieldsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.findCategoryById)
            }
        }
        object CategoryFieldsAdapter : Adapter<app.resources.FindCategoryByIdQuery.FindCategoryById> {
            val RESPONSE_NAMES = listOf("__typename")


            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryByIdQuery.FindCategoryById {
                var __typename: String? = null

                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break

                    }
                }
                // The category fields are read from the start of the same object
                reader.rewind()
                // Re-reads the object from its first field, which works only because the caller
                // buffered it with obj(true).
                val categoryFields = ProductSearchAdapters.SearchResponseAdapter.fromJson(reader, customScalarAdapters)

                // The non-null assertion throws NullPointerException when the object had no
                // `__typename`.
                return FindCategoryByIdQuery.FindCategoryById(
                    __typename!!,
                    categoryFields
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryByIdQuery.FindCategoryById) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // No object braces are written here, so the fragment's fields go into the same
                // object after `__typename`; the wrapping obj adapter opens and closes it.
                ProductSearchAdapters.SearchResponseAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
            }
        }

}

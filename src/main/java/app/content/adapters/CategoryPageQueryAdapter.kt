/*
 * Converts the FindCategoryPageByUrlQuery response between JSON and its Kotlin model using three
 * nested adapters. DataAdapter reads the top-level field through CategoryPageAdapter.
 * CategoryPageAdapter reads an untyped content value and passes the category object to
 * CategoryAdapter. CategoryAdapter takes __typename first, then rewinds so that
 * ProductSearchAdapters.SearchResponseAdapter can read the fragment fields from the same object.
 * That rewind relies on CategoryPageAdapter wrapping CategoryAdapter with obj(true), so those two
 * call sites must be changed together.
 */
package app.content.adapters

import app.strings.StringLookup
import app.resources.FindCategoryPageByUrlQuery
import addon.product.fields.ProductSearchAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CategoryPageQueryAdapter {
    object DataAdapter : Adapter<FindCategoryPageByUrlQuery.Data> {
        /**
         * selectName returns an index into this list, and the when branches in fromJson switch on
         * that index, so the list order must match the branches.
         */
        val RESPONSE_NAMES = listOf(
            StringLookup.lookupStringFlagged("9326")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryPageByUrlQuery.Data {
            var findCategoryPageByUrl: FindCategoryPageByUrlQuery.FindCategoryPageByUrl? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> findCategoryPageByUrl = CategoryPageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If the response has no matching field, the loop ends without storing anything and
            // Data carries a null findCategoryPageByUrl.
            return FindCategoryPageByUrlQuery.Data(
                findCategoryPageByUrl = findCategoryPageByUrl
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryPageByUrlQuery.Data) {
            writer.name("findCategoryPageByUrl")
            // nullable() writes a JSON null when value.findCategoryPageByUrl is null instead of
            // calling the object adapter.
            CategoryPageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findCategoryPageByUrl)
        }
    }

    object CategoryPageAdapter : Adapter<FindCategoryPageByUrlQuery.FindCategoryPageByUrl> {
        /**
         * Index 0 is content and index 1 is category, matching the two branches in fromJson.
         */
        val RESPONSE_NAMES = listOf(*arrayOf(
            "content",
            "category"
        ))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryPageByUrlQuery.FindCategoryPageByUrl {
            var content: Any? = null
            var category: FindCategoryPageByUrlQuery.Category? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // content is read as whatever JSON shape arrives (a map, a list, a scalar or
                    // null) and is kept without a typed model.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) requests the buffered object form, which CategoryAdapter.fromJson
                    // needs for its rewind and second pass over the same object.
                    1 -> category = CategoryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FindCategoryPageByUrlQuery.FindCategoryPageByUrl(
                content = content,
                category = category
            )
        }

        /**
         * Writes content, then category; a null category is written as JSON null by the nullable
         * wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryPageByUrlQuery.FindCategoryPageByUrl) {
            writer.name(StringLookup.lookupStringFlagged("9335"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("category")
            CategoryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.category)
        }
    }

    object CategoryAdapter : Adapter<FindCategoryPageByUrlQuery.Category> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryPageByUrlQuery.Category {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment fields can be read from it
            reader.rewind()
            // SearchResponseAdapter reads the same object again from its start, so __typename and
            // the fragment fields sit side by side in one JSON object rather than in a nested one.
            val categoryFields = ProductSearchAdapters.SearchResponseAdapter.fromJson(reader, customScalarAdapters)

            // If the object had no __typename field, __typename!! throws a NullPointerException,
            // so that field is required even though every other field comes from the fragment.
            return FindCategoryPageByUrlQuery.Category(
                __typename = __typename!!,
                categoryFields = categoryFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindCategoryPageByUrlQuery.Category) {
            writer.name(StringLookup.lookupStringFlagged("9321"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields are written right after __typename with no name of their own,
            // which flattens them into the category object and mirrors how fromJson reads them.
            ProductSearchAdapters.SearchResponseAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
        }
    }
}

/*
 * Converts the home page query response between JSON and the generated model classes.
 * FindHomePageAdapter reads the root data object and passes its one field to
 * HomePageContentAdapter. That adapter reads free-form content and a list of categories, and each
 * category goes to HomePageCategoryAdapter. HomePageCategoryAdapter reads `__typename`, rewinds
 * and hands the same object to ProductQueryAdapters2.ProductListAdapter. Writing mirrors this
 * nesting, and the type name is always written before the fragment's fields.
 */
package app.content.adapters

import app.resources.GetHomepageContentFlowersQuery
import addon.product.fields.ProductQueryAdapters2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.strings.StringLookup

/**
 * Response adapters for the home page query.
 */
object HomePageQueryAdapters {

    /** Adapter for `Category` objects. */
    object HomePageCategoryAdapter : Adapter<GetHomepageContentFlowersQuery.Category> {

        /**
         * Only `__typename` is matched here; the remaining fields of the same object are read on
         * the second pass after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetHomepageContentFlowersQuery.Category {
            // Stays null if the object has no `__typename`, which makes the assertion in the
            // constructor call throw.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The category fields are read from the start of the same object
            reader.rewind()
            val categoryFieldsHomePage = ProductQueryAdapters2.ProductListAdapter.fromJson(reader, customScalarAdapters)

            // The non-null assertion throws NullPointerException when `__typename` was missing.
            return GetHomepageContentFlowersQuery.Category(
                __typename!!,
                categoryFieldsHomePage
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomepageContentFlowersQuery.Category
        ) {
            writer.name(StringLookup.lookupStringFlagged("9436"))
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same open object right after
            // `__typename`, with no nested braces.
            ProductQueryAdapters2.ProductListAdapter.toJson(writer, customScalarAdapters, value.categoryFieldsHomePage)
        }
    }

    /** Adapter for parsing the root `Data` object containing the home page response. */
    object FindHomePageAdapter : Adapter<GetHomepageContentFlowersQuery.Data> {
        /**
         * The name comes from StringLookup, and selectName index 0 maps it to findHomePage.
         */
        val RESPONSE_NAMES = listOf(StringLookup.lookupStringFlagged("9415"))


        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetHomepageContentFlowersQuery.Data {
            var findHomePage: GetHomepageContentFlowersQuery.FindHomePage? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the nested object without buffering, because
                    // HomePageContentAdapter never rewinds. nullable() maps a JSON null to null.
                    0 -> findHomePage = HomePageContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing findHomePage field leaves the property null rather than failing.
            return GetHomepageContentFlowersQuery.Data(
                findHomePage
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomepageContentFlowersQuery.Data
        ) {
            writer.name("findHomePage")
            HomePageContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findHomePage)
        }
    }

    /** Adapter for `FindHomePage` object (contains content + category list). */
    object HomePageContentAdapter : Adapter<GetHomepageContentFlowersQuery.FindHomePage> {
        /**
         * Index 0 is content and index 1 is categories, matching the branches in fromJson.
         */
        val RESPONSE_NAMES = listOf(*arrayOf("content", "categories"))


        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetHomepageContentFlowersQuery.FindHomePage {
            // Content has no fixed type, so NullableAnyAdapter reads whatever JSON value is
            // present into plain Kotlin values.
            var content: Any? = null
            var categories: List<GetHomepageContentFlowersQuery.Category?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // Builds the chain inside out: each element is a buffered, nullable Category,
                    // and the list itself may also be null. For example, `[{...}, null]` gives a
                    // two-item list whose second item is null.
                    1 -> categories = HomePageCategoryAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetHomepageContentFlowersQuery.FindHomePage(
                content,
                categories
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomepageContentFlowersQuery.FindHomePage
        ) {
            // The content key comes from StringLookup, while `categories` is written as a literal.
            writer.name(StringLookup.lookupStringFlagged("9429"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("categories")
            // Uses the same adapter chain as fromJson, so null items and a null list round-trip
            // unchanged.
            HomePageCategoryAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
        }
    }
}

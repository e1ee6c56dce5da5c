package app.content.adapters

import app.strings.StringLookup
import app.resources.FindCategoryPageByUrlQuery
import addon.product.fields.ProductSearchAdapters
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object CategoryPageQueryAdapter {
    object DataAdapter : b_2<FindCategoryPageByUrlQuery.Data> {
        val RESPONSE_NAMES = listOf(
            StringLookup.lookupStringFlagged("9326")
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindCategoryPageByUrlQuery.Data {
            var findCategoryPageByUrl: FindCategoryPageByUrlQuery.FindCategoryPageByUrl? = null
            // findCategoryPageByUrl is set only on a result of 0 and is otherwise null in the
            // returned Data.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findCategoryPageByUrl = d_2.b(d_2.d(CategoryPageAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FindCategoryPageByUrlQuery.Data(
                findCategoryPageByUrl = findCategoryPageByUrl
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindCategoryPageByUrlQuery.Data) {
            writer.t0("findCategoryPageByUrl")
            d_2.b(d_2.d(CategoryPageAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.findCategoryPageByUrl)
        }
    }

    object CategoryPageAdapter : b_2<FindCategoryPageByUrlQuery.FindCategoryPageByUrl> {
        /**
         * Order matters: fromJson maps result 0 to content and result 1 to category.
         */
        val RESPONSE_NAMES = listOf(*arrayOf(
            "content",
            "category"
        ))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindCategoryPageByUrlQuery.FindCategoryPageByUrl {
            var content: Any? = null
            var category: FindCategoryPageByUrlQuery.Category? = null
            // Each branch sets only its own variable, so either field may be absent; any other
            // result ends the loop.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    1 -> category = d_2.b(d_2.c(CategoryAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FindCategoryPageByUrlQuery.FindCategoryPageByUrl(
                content = content,
                category = category
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindCategoryPageByUrlQuery.FindCategoryPageByUrl) {
            // content is written before category, each as a key followed by its value.
            writer.t0(StringLookup.lookupStringFlagged("9335"))
            d_2.m.toJson(writer, customScalarAdapters, value.content)
            writer.t0("category")
            d_2.b(d_2.c(CategoryAdapter, true)).toJson(writer, customScalarAdapters, value.category)
        }
    }

    object CategoryAdapter : b_2<FindCategoryPageByUrlQuery.Category> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindCategoryPageByUrlQuery.Category {
            var __typename: String? = null
            // Only __typename is collected here, and any other result ends the loop.
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment fields can be read from it
            reader.rewind()
            // Because of the rewind, the fragment fields are parsed from the same object that
            // supplied __typename.
            val categoryFields = ProductSearchAdapters.SearchResponseAdapter.fromJson(reader, customScalarAdapters)

            // If __typename was never read, this throws NullPointerException instead of building a
            // Category.
            return FindCategoryPageByUrlQuery.Category(
                __typename = __typename!!,
                categoryFields = categoryFields
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindCategoryPageByUrlQuery.Category) {
            writer.t0(StringLookup.lookupStringFlagged("9321"))
            d_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields go into the same object right after __typename, with no key of
            // their own.
            ProductSearchAdapters.SearchResponseAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
        }
    }
}

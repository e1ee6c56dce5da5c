/*
 * Defines an Apollo GraphQL query that looks up a category page by URL for a given brand and
 * environment. Apollo reads its id, name, document and adapter, calls serializeVariables to write
 * the variables, and parses the response through CategoryPageQueryAdapter into Data.
 */
package app.resources

import app.content.adapters.CategoryPageQueryAdapter
import app.content.adapters.SiteConfigAdapter
import addon.product.fields.CategoryFields
import app.graphql.queries.CategoryPageByUrlQuery
import app.resources.types.ProductOptions
import app.resources.types.QueryType
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * Callers may omit productOptions; it then defaults to Optional.Absent rather than null.
 */
data class FindCategoryPageByUrlQuery(
    val brand: String,
    val environment: String,
    val url: String,
    val productOptions: Optional<ProductOptions> = Optional.Absent
) : Query<FindCategoryPageByUrlQuery.Data> {

    /**
     * The selection set comes from CategoryPageByUrlQuery.__root, nested under a root field named
     * data of QueryType.type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(CategoryPageByUrlQuery.__root)
        .build()

    data class Data(
        val findCategoryPageByUrl: FindCategoryPageByUrl?,
    ) : Query.Data

    public data class FindCategoryPageByUrl(
        val content: Any?,
        val category: Category?
    )

    data class Category(
        val __typename: String,
        val categoryFields: CategoryFields
    )

    companion object {
        const val OPERATION_ID: String = "12afc4989c733a38c4284bdffeb3e46cf9752ee3e2015397a298af2d06285f2f"
        const val OPERATION_NAME: String = "FindCategoryPageByUrl"

        // Resolved on every access rather than cached.
        val OPERATION_DOCUMENT: String
            get() = StringLookup.lookupStringFlagged("6979")
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = CategoryPageQueryAdapter.DataAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // All variable writing is delegated, passing the whole query instance rather than
        // individual fields.
        SiteConfigAdapter.toJson(writer, customScalarAdapters, this)
    }
}

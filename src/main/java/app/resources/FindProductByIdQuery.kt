/*
 * Defines an Apollo GraphQL query that fetches one product's name, image and prices by brand,
 * environment and product id. Variables are written from this instance by
 * ProductContextInputAdapter, and the response JSON is read into the nested Data classes by
 * ProductQueryAdapters.FindProductByIdAdapter. rootField combines QueryType with the selections
 * from ProductByIdQuery.__root to describe the same fields as the document.
 */
package app.resources

import app.strings.StringLookup
import app.content.adapters.ProductContextInputAdapter
import app.content.adapters.ProductQueryAdapters
import app.graphql.queries.ProductByIdQuery
import app.resources.types.QueryType
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindProductByIdQuery(
    val brand: String,
    val environment: String,
    val productId: String
) : Query<FindProductByIdQuery.Data> {

    companion object {
        @JvmField
        val OPERATION_ID:String = StringLookup.lookupStringFlagged("7333")
        const val OPERATION_NAME:String = "FindProductById"
        val OPERATION_DOCUMENT:String
            get(){
                // The locale is fixed to en-us inside the document text, so only the three
                // declared variables change per call, and they correspond to this class's
                // constructor properties.
                return "query FindProductById(\$brand: String!, \$environment: String!, \$productId: String!) { findProductById(brand: \$brand, environment: \$environment, id: \$productId, locale: \"en-us\") { name image { name path } prices { value type } } }"
            }
    }

    /**
     * Every level is nullable, so callers must handle a null product, image, price list or
     * individual price entry.
     */
    data class Data(val findProductById:FindProductByIdQuery.FindProductById?) : Query.Data

    data class FindProductById(val name:String?,
                       val image: FindProductByIdQuery.Image?,
                       val prices: List<FindProductByIdQuery.Price?>?)
    data class Image(val name:String?, val path:String?)
    data class Price(val value:Double?, val type:String?)

    override fun adapter(): Adapter<FindProductByIdQuery.Data> {
        /**
         * obj() wraps the adapter so it reads and writes Data as a JSON object.
         */
        return ProductQueryAdapters.FindProductByIdAdapter.obj()
    }

    // Builds the compiled root field from the query type and its selections
    override fun rootField(): CompiledField {
        val type: ObjectType = QueryType.type
        val fieldName = StringLookup.lookupStringFlagged("7335")
        val builder: CompiledField.Builder = CompiledField.Builder(fieldName, type)

        val productByIdQueryRoot = ProductByIdQuery.__root
        return builder.selections(productByIdQueryRoot).build()
    }

    override fun document():String = OPERATION_DOCUMENT
    override fun id():String = "bda7921a802a40274aac26029ebddca546491b05e0704863adb735fa24a5e6f4"
    override fun name():String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This instance is passed in so the adapter can read brand, environment and productId when
        // writing the variables object.
        ProductContextInputAdapter.toJson(writer, customScalarAdapters, this)
    }
}

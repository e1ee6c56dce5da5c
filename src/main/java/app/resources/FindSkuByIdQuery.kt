/*
 * Describes one Apollo GraphQL query operation. The three constructor values become the query
 * variables, which BrandEnvironmentIdInputAdapter writes. SkuQueryAdapters.FindSkuByIdAdapter
 * parses the response into the nested Data, FindSkuById and SubscriptionsList classes. The
 * operation id, the document text and the root selections come from the companion object and the
 * generated selections object, so the client can send either the full document or only its id.
 */
package app.resources

import app.content.adapters.BrandEnvironmentIdInputAdapter
import app.content.adapters.SkuQueryAdapters
import app.graphql.queries.SkuByIdQuery as FindSkuByIdQuerySelections
import app.resources.types.QueryType
import app.strings.StringLookup
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * GraphQL query that fetches the subscription options of a SKU, looked up by brand, environment and id.
 */
data class FindSkuByIdQuery(
  val brand: String,
  val environment: String,
  val id: String,
) : Query<FindSkuByIdQuery.Data> {
  /**
   * obj() wraps the adapter so that it reads Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = SkuQueryAdapters.FindSkuByIdAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringLookup.lookup("7657")

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = BrandEnvironmentIdInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(FindSkuByIdQuerySelections.__root).build()

  override fun toString(): String =
      "FindSkuByIdQuery(brand=" + brand + StringLookup.lookup("7658") + environment + ", id=" + id + ")"

  data class Data(
    val findSkuById: FindSkuById?,
  ) : Query.Data {
    override fun toString(): String = "Data(findSkuById=" + findSkuById + StringLookup.lookup("7611")
  }

  data class FindSkuById(
    val subscriptionsList: SubscriptionsList?,
  ) {
    override fun toString(): String = StringLookup.lookup("7622") + subscriptionsList + ")"
  }

  /**
   * The three lists are separate fields; nothing here requires them to have equal lengths or
   * non-null entries.
   */
  data class SubscriptionsList(
    val type: List<String?>?,
    val duration: List<Int?>?,
    val interval: List<Int?>?,
  )

  companion object {
    const val OPERATION_ID: String =
        "eb71f4ce75d10b77d2bb208916351d9fbe0b38d568687c579d42ffb2cc4baa23"

    /**
     * Each ${'$'} puts a literal dollar sign into the Kotlin string, so the document declares the
     * $brand, $environment and $id variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindSkuById(${'$'}brand: String!, ${'$'}environment: String!, ${'$'}id: String!) { findSkuById(brand: ${'$'}brand, environment: ${'$'}environment, id: ${'$'}id) { subscriptionsList { type duration interval } } }"

    const val OPERATION_NAME: String = "FindSkuById"
  }
}

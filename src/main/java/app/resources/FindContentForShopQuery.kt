/*
 * Defines a GraphQL query operation for the Apollo runtime. ConfigInputAdapter writes the
 * constructor properties as variables, FindContentAdapter parses the response into Data, and
 * rootField pairs QueryType with the selection tree from FindContentQuery2. The id, document and
 * name all come from companion members, so they are the same for every instance and only the
 * variable values differ.
 */
package app.resources

import app.content.adapters.ConfigInputAdapter
import app.content.adapters.FindContentAdapter
import app.graphql.queries.FindContentQuery2 as FindContentForShopSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindContentForShopQuery(
  val brand: String,
  val env: String,
  val contentType: String,
  val query: String,
) : Query<FindContentForShopQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands the whole query instance to the adapter, which reads the variable values from it.
    ConfigInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindContentAdapter.FindContentResultData.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      QueryType.type
    )
    .selections(FindContentForShopSelections.__root)
    .build()
  }

  data class Data(
    val findContent: FindContent?,
  ) : Query.Data

  data class FindContent(
    val content: Any?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "da1f0d89c946c72da01c4658e41644bf8bca8ae51bf7b811e502062998c91b38"

    /**
     * A getter rather than a const, so the document text is looked up in ResourceStrings each time
     * document() is called.
     */
    public val OPERATION_DOCUMENT: String
      get() = ResourceStrings["7122"]

    public const val OPERATION_NAME: String = "FindContentForShop"
  }
}

/*
 * Defines an Apollo GraphQL query that fetches international countries content for the environment
 * given in env. The overrides return the fixed id, name and text, and hand variable writing and
 * response parsing to external adapters. The response parses into a nullable findContent whose
 * content is left untyped.
 */
package app.resources

import app.content.adapters.EnvInputAdapter
import app.content.adapters.FindContentAdapters2
import app.graphql.queries.InternationalCountriesContentQuery
import app.resources.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetInternationalCollectionQuery(
  val env: String,
) : Query<GetInternationalCollectionQuery.Data> {
  override fun id() = OPERATION_ID

  override fun name() = OPERATION_NAME

  override fun document() = OPERATION_DOCUMENT

  /**
   * obj(false) wraps the object adapter without buffering fields first; it must yield this class's
   * Data.
   */
  override fun adapter(): Adapter<Data> = FindContentAdapters2.FindContentDataAdapter.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query instance goes to EnvInputAdapter, which writes the operation variables from
    // it.
    EnvInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(InternationalCountriesContentQuery.__root)
    .build()

  data class Data(
    val findContent: FindContent?,
  ) : Query.Data

  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String = "52dcc00a042c3bee977f28d24f67123ca49903bd3a9bad2cfc041d8dc5c4029a"

    const val OPERATION_NAME: String = "GetInternationalCollection"

    val OPERATION_DOCUMENT: String
      get() = "query GetInternationalCollection(\$env: String!) { findContent(brand: \"global\", environment: \$env, contentType: \"international_countries\") { content } }"
  }
}

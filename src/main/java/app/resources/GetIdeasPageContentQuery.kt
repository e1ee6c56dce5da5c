/*
 * Defines a GraphQL query that fetches content by UID when given only an environment. The brand,
 * locale, content type and uid are literals inside the document, so each instance differs only by
 * environment. The environment is written as the only variable by serializeVariables. The reply is
 * parsed by the adapter into Data, which holds an optional FindContentByUID. The toString
 * overrides build their text from looked-up prefixes.
 */
package app.resources

import app.content.adapters.ContentByUidAdapters
import app.content.adapters.EnvironmentInputAdapter4
import app.graphql.queries.GetIdeasPageContentSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetIdeasPageContentQuery(
  val environment: String,
) : Query<GetIdeasPageContentQuery.Data> {
  /**
   * The adapter's obj() form maps the data object onto Data, so renaming fields here requires
   * matching changes in the adapter.
   */
  override fun adapter(): Adapter<Data> = ContentByUidAdapters.ContentByUidQueryData.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(GetIdeasPageContentSelections.__root)
        .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only environment is written here, so changing the brand, locale, content type or uid means
    // editing OPERATION_DOCUMENT rather than the variables.
    EnvironmentInputAdapter4.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val findContentByUID: FindContentByUID?,
  ) : Query.Data {
    /**
     * A null findContentByUID is concatenated as the text null.
     */
    override fun toString(): String = ResourceStrings.lookupStringFlagged("7270") + findContentByUID + ")"
  }

  data class FindContentByUID(
    val content: Any?,
  ) {
    /**
     * content is untyped because the document selects it without subfields.
     */
    override fun toString(): String = ResourceStrings.lookupStringFlagged("7279") + content + ")"
  }

  companion object {
    const val OPERATION_ID: String = "ce8885c4c017a69a105127a4c127c96153c8c7f79be2c02bf27d79da511ea13f"

    const val OPERATION_NAME: String = "GetIdeasPageContent"

    /**
     * OPERATION_ID is an independent constant, so it does not change when this text changes.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetIdeasPageContent(\$environment: String!) { findContentByUID(brand: \"celebrations\", environment: \$environment, locale: \"en-us\", contentType: \"homepage\", uid: \"bltee576caf20319d1a\") { content } }"
  }
}

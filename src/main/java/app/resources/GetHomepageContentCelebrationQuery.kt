/*
 * Defines a GraphQL query that fetches one content entry by brand, environment, locale, content
 * type and uid, and selects its brand and raw content. At request time the Apollo runtime calls
 * serializeVariables to write the five constructor values as variables. It then uses id or
 * document to name the operation and rootField to describe the selections. The response is read
 * through adapter into Data, whose single field is nullable.
 */
package app.resources

import app.content.adapters.BrandEnvironmentLocaleContentTypeUidInputAdapter
import app.content.adapters.FindContentByUidAdapter
import app.graphql.queries.ContentByUidQuery2
import app.resources.types.QueryType
import app.strings.StringLookup
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetHomepageContentCelebrationQuery(
  val brand: String,
  val environment: String,
  val locale: String,
  val contentType: String,
  val uid: String,
) : Query<GetHomepageContentCelebrationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is delegated to a shared adapter that receives this whole query object and
    // so reads its five properties from it.
    BrandEnvironmentLocaleContentTypeUidInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root field of this query together with its selections.
   */
  override fun rootField(): CompiledField = QueryType.type.run {
    // Selections come from ContentByUidQuery2's root rather than this class, so both queries share
    // one field tree under the QueryType root.
    CompiledField.Builder(StringLookup.lookupString("7154"), this).selections(ContentByUidQuery2.__root).build()
  }

  /**
   * obj() wraps the data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = FindContentByUidAdapter.FindContentByUidData.obj()

  override fun toString(): String =
      "GetHomepageContentCelebrationQuery(brand=$brand, environment=$environment${StringLookup.lookupString("7155")}$locale, contentType=$contentType, uid=$uid)"

  data class Data(val findContentByUID: FindContentByUid?) : Query.Data {
    override fun toString(): String = "${StringLookup.lookupString("7123")}$findContentByUID)"
  }

  /**
   * Both fields are nullable, and content is typed Any?, so its JSON shape is not checked here.
   */
  data class FindContentByUid(
    val brand: String?,
    val content: Any?,
  ) {
    override fun toString(): String =
        "FindContentByUID(brand=$brand${StringLookup.lookupString("7138")}$content)"
  }

  companion object {
    /**
     * id() returns this value, so it stays paired with the document text below.
     */
    const val OPERATION_ID: String =
        "f901488cba64b9981361668035d0e0671a2dbf75e6ddf1cb68009bf63056e6dd"

    /**
     * A getter rebuilds the string on each access; ${'$'} emits a literal dollar sign for the
     * GraphQL variable names.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetHomepageContentCelebration(${'$'}brand: String!, ${'$'}environment: String!, ${'$'}locale: String!, ${'$'}contentType: String!, ${'$'}uid: String!) { findContentByUID(brand: ${'$'}brand, environment: ${'$'}environment, locale: ${'$'}locale, contentType: ${'$'}contentType, uid: ${'$'}uid) { brand content } }"

    const val OPERATION_NAME: String = "GetHomepageContentCelebration"
  }
}

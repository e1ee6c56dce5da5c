package app.resources

import app.content.adapters.ContentByUidAdapters
import app.content.adapters.EnvironmentInputAdapter4
import app.resources.selections.GetIdeasPageContentSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

/**
 * environment is the only variable, and the document declares it as String!, so it is always sent
 * non-null.
 */
data class GetIdeasPageContentQuery(
  val environment: String,
) : k0_2<GetIdeasPageContentQuery.Data> {
  override fun adapter(): b_2<Data> = d_2.d(ContentByUidAdapters.Data, false, 1, null)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): j_2 = j_2.a_2("data", QueryType.type)
        .c(GetIdeasPageContentSelections.__root)
        .b()

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    EnvironmentInputAdapter4.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val findContentByUID: FindContentByUID?,
  ) : g0_2.a_2 {
    override fun toString(): String = ResourceStrings.lookupStringFlagged("7270") + findContentByUID + ")"
  }

  /**
   * content is typed Any? and kept as parsed, with no shape checked here.
   */
  data class FindContentByUID(
    val content: Any?,
  ) {
    override fun toString(): String = ResourceStrings.lookupStringFlagged("7279") + content + ")"
  }

  companion object {
    const val OPERATION_ID: String = "ce8885c4c017a69a105127a4c127c96153c8c7f79be2c02bf27d79da511ea13f"

    const val OPERATION_NAME: String = "GetIdeasPageContent"

    /**
     * Brand, locale, content type and uid are fixed inside the query text, so fetching other
     * content means editing this string, not passing values.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetIdeasPageContent(\$environment: String!) { findContentByUID(brand: \"celebrations\", environment: \$environment, locale: \"en-us\", contentType: \"homepage\", uid: \"bltee576caf20319d1a\") { content } }"
  }
}

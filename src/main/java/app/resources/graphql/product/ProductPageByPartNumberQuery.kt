/*
 * Defines an Apollo GraphQL query that fetches, for one brand, environment, locale and part
 * number, the personalization settings of each SKU on a product page. Operation text, id and name
 * come from the companion object, the four variables are written by SkuInputAdapter, and the
 * response is parsed by ProductPageAdapters into the nested Data, FindProductPageByPartNumber,
 * Product, ProductSku, Personalization and Line classes. Every response field is nullable, so
 * callers must null-check each level.
 */
package app.resources.graphql.product

import app.content.adapters.ProductPageAdapters
import app.content.adapters.SkuInputAdapter
import app.graphql.queries.ProductPageQuery
import app.resources.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import support.text.EncodedStrings

data class ProductPageByPartNumberQuery(
  val brand: String,
  val environment: String,
  val locale: String,
  val partNumber: String
) : Query<ProductPageByPartNumberQuery.Data> {
  override fun adapter(): Adapter<Data> = ProductPageAdapters.FindProductPageResponseAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" with QueryType as its type, and its selections come from
   * ProductPageQuery.__root instead of being declared here.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type)
      .selections(ProductPageQuery.__root)
      .build()

  /**
   * SkuInputAdapter receives the whole query object and writes its variables, and any IOException
   * from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SkuInputAdapter.toJson(writer, customScalarAdapters, this)

  // Some parts of the text are stored encoded and decoded at runtime.
  override fun toString(): String =
      "FindProductPageByPartNumberQuery(brand=" + brand + ", environment=" + environment +
      ", locale=" + locale + EncodedStrings.decode("6992") + partNumber + ")"

  data class Data(
    val findProductPageByPartNumber: FindProductPageByPartNumber?
  ) : Query.Data {
    override fun toString(): String =
        EncodedStrings.decode("7440") + findProductPageByPartNumber + ")"
  }

  data class FindProductPageByPartNumber(
    val product: Product?
  )

  /**
   * One line of personalization text, mirroring the lines { lineNumber maxChars label } selection,
   * with every value nullable.
   */
  data class Line(
    val lineNumber: Int?,
    val maxChars: Int?,
    val label: String?
  )

  data class Personalization(
    val personalizationDefDesign: String?,
    val personalizationTemplate: String?,
    val personalizationAllowed: Boolean?,
    val indicator: String?,
    val lines: List<Line?>?
  ) {
    override fun toString(): String =
        "Personalization(personalizationDefDesign=" + personalizationDefDesign +
        ", personalizationTemplate=" + personalizationTemplate + EncodedStrings.decode("7506") +
        personalizationAllowed + ", indicator=" + indicator + ", lines=" + lines + ")"
  }

  data class Product(
    val productSkus: List<ProductSku?>?
  ) {
    override fun toString(): String = EncodedStrings.decode("7509") + productSkus + ")"
  }

  data class ProductSku(
    val personalization: Personalization?
  ) {
    override fun toString(): String =
        "ProductSku(personalization=" + personalization + EncodedStrings.decode("7528")
  }

  companion object {
    const val OPERATION_ID: String =
        "d6da107ee2fc65912bca1fc5c0b091d89ea445b744796628debf91792149bf62"

    /**
     * The getter builds the string again on every access, and ${'$'} inserts a literal dollar sign
     * so the GraphQL variables are not read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindProductPageByPartNumber(${'$'}brand: String!, ${'$'}environment: String!, ${'$'}locale: String!, ${'$'}partNumber: String!) { findProductPageByPartNumber(brand: ${'$'}brand, environment: ${'$'}environment, locale: ${'$'}locale, partNumber: ${'$'}partNumber) { product { productSkus { personalization { personalizationDefDesign personalizationTemplate personalizationAllowed indicator lines { lineNumber maxChars label } } } } } }"

    const val OPERATION_NAME: String = "FindProductPageByPartNumber"
  }
}

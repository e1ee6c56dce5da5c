/*
 * Describes a GraphQL query that fetches addon groups for one part, given brand, environment, part
 * number, zip code and delivery date. Apollo reads id, name and document to identify and send the
 * operation. It calls serializeVariables to write the five constructor values as JSON through
 * PartDeliveryInputAdapter. It then uses adapter to parse the response into Data.
 */
package app.resources

import app.content.adapters.FindAddonsLegacyAdapters
import app.content.adapters.PartDeliveryInputAdapter
import addon.product.fields.AddonGroupFields
import app.graphql.queries.AddonsQuery
import app.resources.types.QueryType
import app.strings.StringLookup
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindAddonsLegacyQuery(
  val brand: String,
  val environment: String,
  val partNumber: String,
  val zipCode: String,
  val deliveryDate: String,
) : Query<FindAddonsLegacyQuery.Data> {
  /**
   * The id is looked up in StringLookup each time it is called; it is not taken from OPERATION_ID.
   */
  override fun id(): String = StringLookup.lookupStringFlagged("8294")

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Passing false picks the unbuffered object adapter, which reads the JSON stream in order.
   */
  override fun adapter(): Adapter<Data> =
      FindAddonsLegacyAdapters.FindAddonsLegacyData.obj(false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", QueryType.type).selections(AddonsQuery.__root).build()
  }

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PartDeliveryInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun toString(): String =
      "${StringLookup.lookupStringFlagged("8295")}$brand, environment=$environment, partNumber=$partNumber, zipCode=$zipCode, deliveryDate=$deliveryDate${StringLookup.lookupStringFlagged("8296")}"

  /**
   * Both the list and each entry may be null, so callers must handle a missing list as well as
   * gaps inside it.
   */
  data class Data(
    val findAddonsLegacy: List<FindAddonsLegacy?>?,
  ) : Query.Data {
    override fun toString(): String =
        "Data(findAddonsLegacy=$findAddonsLegacy${StringLookup.lookupStringFlagged("8227")}"
  }

  data class FindAddonsLegacy(
    val __typename: String,
    val addonGroupFields: AddonGroupFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "24d0d52798a3f56e55c0f28209ff13851a37fb7192d53105bf7f7730c64fe2bf"

    const val OPERATION_NAME: String = "FindAddonsLegacy"

    /**
     * Because this is a getter, the lookup runs again on every access and the result is not
     * stored.
     */
    val OPERATION_DOCUMENT: String
      get() = StringLookup.lookupStringFlagged("8218")
  }
}

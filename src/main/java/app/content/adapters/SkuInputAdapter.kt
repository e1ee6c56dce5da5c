/*
 * Writes the variables of ProductPageByPartNumberQuery as four string fields of a JSON object; the
 * adapter is only used for output, so its fromJson always throws IllegalStateException.
 */
package app.content.adapters

import app.resources.graphql.product.ProductPageByPartNumberQuery

import app.strings.StringLookup

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter


object SkuInputAdapter : Adapter<ProductPageByPartNumberQuery> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery = throw IllegalStateException("Input type used in output position")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery) {
	// Keys are written in a fixed order; the third key comes from StringLookup while its value is
	// value.locale.
	writer.name("brand")
	StringAdapter.toJson(writer, customScalarAdapters, value.brand)
	writer.name("environment")
	StringAdapter.toJson(writer, customScalarAdapters, value.environment)
	writer.name(StringLookup.lookupStringFlagged("9331"))
	StringAdapter.toJson(writer, customScalarAdapters, value.locale)
	writer.name("partNumber")
	StringAdapter.toJson(writer, customScalarAdapters, value.partNumber)
	}
}

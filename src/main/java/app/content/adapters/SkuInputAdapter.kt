package app.content.adapters

import app.resources.ProductPageByPartNumberQuery

import app.strings.StringLookup

import s3.CustomScalarAdapters
import s3.Adapter
import s3.Adapters

import w3.JsonWriter
import w3.JsonReader

/**
 * Write-only adapter. It emits brand, environment, locale and partNumber as flat keys in that
 * order.
 */
object SkuInputAdapter : Adapter<ProductPageByPartNumberQuery> {
	/**
	 * Reading this type always throws IllegalStateException.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByPartNumberQuery = throw IllegalStateException("Input type used in output position")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByPartNumberQuery) {
	writer.t0("brand")
	Adapters.a.toJson(writer, customScalarAdapters, value.brand)
	writer.t0("environment")
	Adapters.a.toJson(writer, customScalarAdapters, value.environment)
	// The key comes from a runtime lookup. The value written is always the locale.
	writer.t0(StringLookup.lookupStringFlagged("9331"))
	Adapters.a.toJson(writer, customScalarAdapters, value.locale)
	writer.t0("partNumber")
	Adapters.a.toJson(writer, customScalarAdapters, value.partNumber)
	}
}

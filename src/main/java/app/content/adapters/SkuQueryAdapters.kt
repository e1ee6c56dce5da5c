/*
 * Parses a SKU lookup response into FindSkuByIdQuery data objects and writes them back. Data flows
 * down three levels. FindSkuByIdAdapter reads the top object and hands its one field to
 * SubscriptionsListAdapter, which hands its one field to SubscriptionAdapter. That last adapter's
 * three fields are lists of nullable strings or ints. Each fromJson keeps the values matched so
 * far and returns when selectName yields no listed index, so missing keys stay null; toJson writes
 * the keys in the same order.
 */
package app.content.adapters

import app.resources.FindSkuByIdQuery

import app.strings.StringLookup


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj


object SkuQueryAdapters {
	object FindSkuByIdAdapter : Adapter<FindSkuByIdQuery.Data> {
		val RESPONSE_NAMES = listOf(
				"findSkuById")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByIdQuery.Data {
			var findSkuById: FindSkuByIdQuery.FindSkuById? = null
			while (true) {
				val responseName = reader.selectName(RESPONSE_NAMES)
				when (responseName) {
					// obj() wraps the nested adapter in the begin and end of its JSON object, and
					// nullable() returns null for a JSON null instead of calling the nested
					// adapter.
					0 -> findSkuById = SubscriptionsListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
					else -> return FindSkuByIdQuery.Data(findSkuById)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByIdQuery.Data) {
			writer.name("findSkuById")
			SubscriptionsListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findSkuById)
		}
	}

	object SubscriptionsListAdapter : Adapter<FindSkuByIdQuery.FindSkuById> {
		val RESPONSE_NAMES = listOf(
				"subscriptionsList")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByIdQuery.FindSkuById {
			var subscriptionsList: FindSkuByIdQuery.SubscriptionsList? = null
			while (true) {
				val responseName = reader.selectName(RESPONSE_NAMES)
				when (responseName) {
					// The nested objects here use obj() without buffering, because no adapter in
					// this file rewinds the reader.
					0 -> subscriptionsList = SubscriptionAdapter.obj().nullable().fromJson(reader,
							customScalarAdapters)
					else -> return FindSkuByIdQuery.FindSkuById(subscriptionsList)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByIdQuery.FindSkuById) {
			writer.name("subscriptionsList")
			SubscriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionsList)
		}
	}

	object SubscriptionAdapter : Adapter<FindSkuByIdQuery.SubscriptionsList> {
		/**
		 * Indexes 0, 1 and 2 select type, duration and interval in the when block of fromJson.
		 */
		val RESPONSE_NAMES = listOf(
				"type",
				"duration",
				"interval")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByIdQuery.SubscriptionsList {
			var type: List<String?>? = null
			var duration: List<Int?>? = null
			var interval: List<Int?>? = null
			while (true) {
				val responseName = reader.selectName(RESPONSE_NAMES)
				when (responseName) {
					// Both the list and each element may be null; for example ["a", null] yields a
					// two-element list whose second entry is null.
					0 -> type = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
					1 -> duration = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
					2 -> interval = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
					else -> return FindSkuByIdQuery.SubscriptionsList(type, duration, interval)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByIdQuery.SubscriptionsList) {
			writer.name("type")
			NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.type)
			// The duration key comes from StringLookup, while the other two keys are literal.
			writer.name(StringLookup.lookupStringFlagged("9236"))
			NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.duration)
			writer.name("interval")
			NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.interval)
		}
	}
}

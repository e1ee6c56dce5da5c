package app.content.adapters

import app.resources.FindSkuByIdQuery

import app.strings.StringLookup


import s3.CustomScalarAdapters
import s3.Adapter
import s3.Adapters

import w3.JsonWriter
import w3.JsonReader

object SkuQueryAdapters {
	/**
	 * Adapter for the top-level response. The nested object goes through SubscriptionsListAdapter.
	 */
	object FindSkuByIdAdapter : Adapter<FindSkuByIdQuery.Data> {
		val RESPONSE_NAMES = listOf(
				"findSkuById")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByIdQuery.Data {
			// Stays null if the key never appears, so Data may carry a null findSkuById.
			var findSkuById: FindSkuByIdQuery.FindSkuById? = null
			// Loops until a result other than 0 arrives, then returns whatever was gathered. A
			// repeated key overwrites the earlier value.
			while (true) {
				val responseName = reader.z1(RESPONSE_NAMES)
				when (responseName) {
					0 -> findSkuById = Adapters.b(Adapters.d(SubscriptionsListAdapter)).fromJson(reader, customScalarAdapters)
					else -> return FindSkuByIdQuery.Data(findSkuById)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByIdQuery.Data) {
			writer.t0("findSkuById")
			Adapters.b(Adapters.d(SubscriptionsListAdapter)).toJson(writer, customScalarAdapters, value.findSkuById)
		}
	}

	object SubscriptionsListAdapter : Adapter<FindSkuByIdQuery.FindSkuById> {
		val RESPONSE_NAMES = listOf(
				"subscriptionsList")

		/**
		 * Same read loop as FindSkuByIdAdapter, one level down. subscriptionsList stays null when
		 * absent.
		 */
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByIdQuery.FindSkuById {
			var subscriptionsList: FindSkuByIdQuery.SubscriptionsList? = null
			while (true) {
				val responseName = reader.z1(RESPONSE_NAMES)
				when (responseName) {
					0 -> subscriptionsList = Adapters.b(Adapters.d(SubscriptionAdapter)).fromJson(reader,
							customScalarAdapters)
					else -> return FindSkuByIdQuery.FindSkuById(subscriptionsList)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByIdQuery.FindSkuById) {
			writer.t0("subscriptionsList")
			Adapters.b(Adapters.d(SubscriptionAdapter)).toJson(writer, customScalarAdapters, value.subscriptionsList)
		}
	}

	object SubscriptionAdapter : Adapter<FindSkuByIdQuery.SubscriptionsList> {
		/**
		 * Positions in this list must match the when branches below: type is 0, duration is 1,
		 * interval is 2.
		 */
		val RESPONSE_NAMES = listOf(
				"type",
				"duration",
				"interval")

		/**
		 * Each list is left null when its key does not appear before the loop ends.
		 */
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByIdQuery.SubscriptionsList {
			var type: List<String?>? = null
			var duration: List<Int?>? = null
			var interval: List<Int?>? = null
			while (true) {
				val responseName = reader.z1(RESPONSE_NAMES)
				when (responseName) {
					0 -> type = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
					1 -> duration = Adapters.b(Adapters.a(Adapters.k)).fromJson(reader, customScalarAdapters)
					2 -> interval = Adapters.b(Adapters.a(Adapters.k)).fromJson(reader, customScalarAdapters)
					else -> return FindSkuByIdQuery.SubscriptionsList(type, duration, interval)
				}
			}
		}

		/**
		 * Writes the three fields in the same order they are matched on read.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByIdQuery.SubscriptionsList) {
			writer.t0("type")
			Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.type)
			writer.t0(StringLookup.lookupStringFlagged("9236"))
			Adapters.b(Adapters.a(Adapters.k)).toJson(writer, customScalarAdapters, value.duration)
			writer.t0("interval")
			Adapters.b(Adapters.a(Adapters.k)).toJson(writer, customScalarAdapters, value.interval)
		}
	}
}

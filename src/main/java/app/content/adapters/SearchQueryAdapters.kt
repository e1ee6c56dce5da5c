/*
 * Converts the JSON response of a product search query into SearchProductQuery data objects and
 * back. Parsing starts at FindProductsBySearchTermAdapter, which hands its one nested object to
 * SearchResultAdapter. That adapter reads two page counts and two lists, and their items go to
 * ProductAdapter and ProductFacetAdapter. Those two item adapters read __typename first, rewind
 * the same object and pass all of it to a fragment adapter from the product fields addon, so their
 * items are wrapped with obj(true). toJson walks the same tree in the same order.
 */
package app.content.adapters

import addon.product.fields.ProductQueryAdapters
import addon.product.fields.SectionAdapters

import app.resources.SearchProductQuery

import app.strings.StringLookup


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj


object SearchQueryAdapters {

	object FindProductsBySearchTermAdapter : Adapter<SearchProductQuery.Data> {
		/**
		 * Holds one response name taken from StringLookup; a match on it is index 0, which
		 * fromJson treats as the search result field.
		 */
		val RESPONSE_NAMES = listOf(
				StringLookup.lookupStringFlagged("9107"))

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery.Data {
			var findProductsBySearchTerm: SearchProductQuery.FindProductsBySearchTerm? = null
			while (true) {
				// selectName gives the index of the matched name in RESPONSE_NAMES; any other
				// result ends the loop and returns the data built so far, so an absent key leaves
				// the field null.
				val responseName = reader.selectName(RESPONSE_NAMES)
				when (responseName) {
					0 -> findProductsBySearchTerm = SearchResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
					else -> return SearchProductQuery.Data(findProductsBySearchTerm)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.Data) {
			// The key and its value are written as a pair; the nullable wrapper writes JSON null
			// when the search result is null.
			writer.name("findProductsBySearchTerm")
			SearchResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findProductsBySearchTerm)
		}
	}

	object SearchResultAdapter : Adapter<SearchProductQuery.FindProductsBySearchTerm> {
		/**
		 * Order matters here: the index of each name in this list is the branch number in the when
		 * block of fromJson.
		 */
		val RESPONSE_NAMES = listOf(
				"totalPages",
				"totalProducts",
				"products",
				"productFacets")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery.FindProductsBySearchTerm {
			var totalPages: Int? = null
			var totalProducts: Int? = null
			var products: List<SearchProductQuery.Product?>? = null
			var productFacets: List<SearchProductQuery.ProductFacet?>? = null
			while (true) {
				val responseName = reader.selectName(RESPONSE_NAMES)
				when (responseName) {
					0 -> totalPages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
					1 -> totalProducts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
					// obj(true) buffers each product object so ProductAdapter can rewind it; both
					// a null entry and a null list are kept as null.
					2 -> products = ProductAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
					3 -> productFacets = ProductFacetAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
					else -> return SearchProductQuery.FindProductsBySearchTerm(totalPages, totalProducts, products, productFacets)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.FindProductsBySearchTerm) {
			// The first key comes from StringLookup; the other three are literal and follow the
			// order of RESPONSE_NAMES.
			writer.name(StringLookup.lookupStringFlagged("9127"))
			NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
			writer.name("totalProducts")
			NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalProducts)
			writer.name("products")
			ProductAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
			writer.name("productFacets")
			ProductFacetAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.productFacets)
		}
	}

	object ProductAdapter : Adapter<SearchProductQuery.Product> {
		val RESPONSE_NAMES = listOf(
				"__typename")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery.Product {
			var typename: String? = null

			// Only __typename is read in this pass; once selectName returns anything but 0, the
			// loop stops and the rest of the object is left for the fragment adapter after the
			// rewind.
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				typename = StringAdapter.fromJson(reader, customScalarAdapters)
			}
			// Read the same object again for the fragment fields
			reader.rewind()
			// After the rewind, the fragment adapter reads from the start of the same object, so
			// it also sees __typename; typename!! below throws when the object had no __typename
			// key.
			val productFields = ProductQueryAdapters.ProductAdapter.fromJson(reader, customScalarAdapters)
			return SearchProductQuery.Product(
					__typename = typename!!,
					productFields = productFields
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.Product) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			// The fragment fields are written into the same JSON object right after __typename,
			// with no extra nesting, which mirrors how fromJson reads them.
			ProductQueryAdapters.ProductAdapter.toJson(writer, customScalarAdapters, value.productFields)
		}
	}

	object ProductFacetAdapter : Adapter<SearchProductQuery.ProductFacet> {
		/**
		 * The single name comes from StringLookup, and fromJson reads a value only on a match with
		 * index 0.
		 */
		val RESPONSE_NAMES = listOf(
				StringLookup.lookupStringFlagged("9150"))

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery.ProductFacet {
			var typename: String? = null
			while (reader.selectName(RESPONSE_NAMES) == 0) {
				typename = StringAdapter.fromJson(reader, customScalarAdapters)
			}
			// Read the same object again for the fragment fields
			reader.rewind()
			// Follows the same rewind-then-fragment pattern as ProductAdapter but delegates to
			// SectionAdapters.SectionAdapter; typename!! throws if the name was never matched.
			val productFacetsFields = SectionAdapters.SectionAdapter.fromJson(reader, customScalarAdapters)
			return SearchProductQuery.ProductFacet(
					__typename = typename!!,
					productFacetsFields = productFacetsFields
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.ProductFacet) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			SectionAdapters.SectionAdapter.toJson(writer, customScalarAdapters, value.productFacetsFields)
		}
	}
}

package app.content.adapters

import addon.product.fields.ProductQueryAdapters
import addon.product.fields.SectionAdapters

import app.resources.SearchProductQuery

import app.strings.StringLookup


import s3.CustomScalarAdapters
import s3.Adapter
import s3.Adapters

import w3.JsonWriter
import w3.JsonReader

object SearchQueryAdapters {

	object FindProductsBySearchTermAdapter : Adapter<SearchProductQuery.Data> {
		val RESPONSE_NAMES = listOf(
				StringLookup.lookupStringFlagged("9107"))

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery.Data {
			var findProductsBySearchTerm: SearchProductQuery.FindProductsBySearchTerm? = null
			while (true) {
				val responseName = reader.z1(RESPONSE_NAMES)
				when (responseName) {
					0 -> findProductsBySearchTerm = Adapters.b(Adapters.d(SearchResultAdapter)).fromJson(reader, customScalarAdapters)
					else -> return SearchProductQuery.Data(findProductsBySearchTerm)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.Data) {
			writer.t0("findProductsBySearchTerm")
			Adapters.b(Adapters.d(SearchResultAdapter)).toJson(writer, customScalarAdapters, value.findProductsBySearchTerm)
		}
	}

	/**
	 * Reads the search result: two counts, then two lists whose entries go through ProductAdapter
	 * and ProductFacetAdapter.
	 */
	object SearchResultAdapter : Adapter<SearchProductQuery.FindProductsBySearchTerm> {
		/**
		 * The order here fixes the branch numbers below: totalPages 0, totalProducts 1, products
		 * 2, productFacets 3.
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
				val responseName = reader.z1(RESPONSE_NAMES)
				when (responseName) {
					0 -> totalPages = Adapters.k.fromJson(reader, customScalarAdapters)
					1 -> totalProducts = Adapters.k.fromJson(reader, customScalarAdapters)
					2 -> products = Adapters.b(Adapters.a(Adapters.b(Adapters.c(ProductAdapter, true)))).fromJson(reader, customScalarAdapters)
					3 -> productFacets = Adapters.b(Adapters.a(Adapters.b(Adapters.c(ProductFacetAdapter, true)))).fromJson(reader, customScalarAdapters)
					else -> return SearchProductQuery.FindProductsBySearchTerm(totalPages, totalProducts, products, productFacets)
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.FindProductsBySearchTerm) {
			writer.t0(StringLookup.lookupStringFlagged("9127"))
			Adapters.k.toJson(writer, customScalarAdapters, value.totalPages)
			writer.t0("totalProducts")
			Adapters.k.toJson(writer, customScalarAdapters, value.totalProducts)
			writer.t0("products")
			Adapters.b(Adapters.a(Adapters.b(Adapters.c(ProductAdapter, true)))).toJson(writer, customScalarAdapters, value.products)
			writer.t0("productFacets")
			Adapters.b(Adapters.a(Adapters.b(Adapters.c(ProductFacetAdapter, true)))).toJson(writer, customScalarAdapters, value.productFacets)
		}
	}

	object ProductAdapter : Adapter<SearchProductQuery.Product> {
		val RESPONSE_NAMES = listOf(
				"__typename")

		/**
		 * Two passes over one object. The first collects only __typename; the second parses the
		 * full fragment.
		 */
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery.Product {
			var typename: String? = null

			// Ends at the first result other than 0. If __typename repeats, the last value wins.
			while (reader.z1(RESPONSE_NAMES) == 0) {
				typename = Adapters.a.fromJson(reader, customScalarAdapters)
			}
			// Read the same object again for the fragment fields
			reader.rewind()
			// Starts from the object's beginning again after rewind, so the fragment sees every
			// field regardless of the first pass.
			val productFields = ProductQueryAdapters.ProductAdapter.fromJson(reader, customScalarAdapters)
			// Throws NullPointerException when __typename was never read.
			return SearchProductQuery.Product(
					__typename = typename!!,
					productFields = productFields
			)
		}

		/**
		 * Writes __typename and the fragment fields into the same object, with no nested key
		 * between them.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.Product) {
			writer.t0("__typename")
			Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
			ProductQueryAdapters.ProductAdapter.toJson(writer, customScalarAdapters, value.productFields)
		}
	}

	/**
	 * Same two-pass pattern as ProductAdapter, with SectionAdapter supplying the fragment fields.
	 */
	object ProductFacetAdapter : Adapter<SearchProductQuery.ProductFacet> {
		val RESPONSE_NAMES = listOf(
				StringLookup.lookupStringFlagged("9150"))

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductQuery.ProductFacet {
			var typename: String? = null
			// Any result other than 0 ends the loop. A missing __typename fails at the !! below.
			while (reader.z1(RESPONSE_NAMES) == 0) {
				typename = Adapters.a.fromJson(reader, customScalarAdapters)
			}
			// Read the same object again for the fragment fields
			reader.rewind()
			val productFacetsFields = SectionAdapters.SectionAdapter.fromJson(reader, customScalarAdapters)
			return SearchProductQuery.ProductFacet(
					__typename = typename!!,
					productFacetsFields = productFacetsFields
			)
		}

		/**
		 * Mirrors fromJson: __typename first, then SectionAdapter output in the same object.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductQuery.ProductFacet) {
			writer.t0("__typename")
			Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
			SectionAdapters.SectionAdapter.toJson(writer, customScalarAdapters, value.productFacetsFields)
		}
	}
}

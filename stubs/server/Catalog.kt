// Part of the local stand-in for the shop's servers (see LocalServer): the content entries and the catalogue that
// the app's GraphQL operations read (data/content.json, products.json, categories.json, addons.json,
// redirects.json), and the answer to each root field that those operations select.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

internal class Catalog(private val mapper: ObjectMapper) {
    private val content = Data.objects(mapper, "content.json")
    private val addons = Data.read(mapper, "addons.json")
    private val products = Data.objects(mapper, "products.json") + addons["products"].map { it as ObjectNode }
    private val categories = Data.objects(mapper, "categories.json")
    private val redirects = Data.objects(mapper, "redirects.json")

    /** Each SKU knows its product (parentProduct) and takes the product's brand where it names none. */
    private val skus: List<ObjectNode> = products.flatMap { product ->
        product.path("productSkus").map { sku ->
            (sku as ObjectNode).apply {
                put("parentProduct", product["id"].asText())
                if (!has("brand")) set<JsonNode>("brand", product["brand"])
                if (!has("brandId")) set<JsonNode>("brandId", product["brandId"])
            }
        }
    }

    /** Documents of the operations whose text or response keys the app hides, by operation name (data/operations.graphql). */
    private val operations: Map<String, String> = Data.text("operations.graphql")
        .split(Regex("(?m)^(?=query )"))
        .filter { it.startsWith("query ") }
        .associateBy { Regex("^query (\\w+)").find(it)!!.groupValues[1] }

    fun sku(partNumber: String): JsonNode? = skus.find { it.text("partNumber") == partNumber }

    fun skuById(id: String): JsonNode? = skus.find { it.text("id") == id }

    fun products(): List<JsonNode> = products

    fun byId(id: String): JsonNode? =
        products.find { it.text("id") == id } ?: skus.find { it.text("id") == id } ?: categories.find { it.text("id") == id }

    /** Answers one GraphQL request body {operationName, variables, query}. */
    fun answer(request: JsonNode): ObjectNode {
        val name = request.path("operationName").textValue()
        // A stored document is run in place of the sent one: the sent text does not parse, or the app's adapters read
        // some of its fields under hidden keys, which the stored document selects as aliases.
        val document = operations[name]?.let { GraphQlParser(it).document() } ?: try {
            GraphQlParser(request.path("query").asText("")).document()
        } catch (e: IllegalArgumentException) {
            return errors("Unknown operation ${name ?: ""}: ${e.message}")
        }
        @Suppress("UNCHECKED_CAST")
        val variables = mapper.convertValue(request.path("variables"), Map::class.java) as Map<String, Any?>? ?: emptyMap()
        return try {
            mapper.createObjectNode().set(
                "data",
                GraphQlExecutor({ field, arguments -> resolve(field, arguments) }, ::byId).execute(document, variables)
            )
        } catch (e: IllegalArgumentException) {
            errors(e.message ?: "bad request")
        }
    }

    private fun errors(message: String): ObjectNode = mapper.createObjectNode().apply {
        putArray("errors").addObject().put("message", message)
    }

    private fun resolve(field: String, arguments: Map<String, Any?>): JsonNode? {
        val a = { key: String -> arguments[key]?.toString() }
        return when (field) {
            "findContentByUID" -> content.find { it.text("contentType") == a("contentType") && it.text("uid") == a("uid") }
                ?.let { record -> obj("brand" to record["brand"], "content" to obj("entry" to record["entry"])) }
            "findContent" -> obj("content" to obj("entries" to entries(a("contentType"), a("query"))))
            "findAllOccasions" -> entries("gift_message_occasion", null)
            "findHomePage" -> homePage(a("brand"))
            // The app asks for the Passport product by its part number (the content's item_id), other products by id.
            "findProductById" -> byId(a("id") ?: "") ?: product(a("id"))
            "findProductPageByUrl" -> productByUrl(a("url"))?.let { productPage(it) }
            "findProductPageByPartNumber" -> product(a("partNumber"))?.let { obj("product" to it) }
            // A subscription's SKU is asked for by the part number that the subscription service gives, other SKUs by id.
            "findSkuById" -> skuById(a("id") ?: "") ?: sku(a("id") ?: "")
            "findSkuByPartNumbers" -> list((arguments["partNumbers"] as? List<*>).orEmpty().mapNotNull { number ->
                skus.find { it.text("partNumber") == number?.toString() }
            })
            "findCategoryById" -> categories.find { it.text("id") == a("id") }?.let { categoryPage(it, options(arguments)) }
            "findCategoryPageByUrl" -> category(a("url"))?.let { category ->
                obj("content" to obj("entries" to list(listOf(category["content"]))), "category" to categoryPage(category, options(arguments)))
            }
            "autoSuggest" -> obj("phrases" to list(suggest(a("phrase").orEmpty()).map { mapper.valueToTree(it) }))
            "findProductsBySearchTerm" -> search(a("term").orEmpty(), options(arguments))
            "findAddonsLegacy" -> addonGroups(a("id"))
            "findWrapUpsByKey" -> list(addons["wrapUps"].filter { it.text("key") == a("key") })
            "findURL" -> url(a("path").orEmpty())
            "productRecommendationsSF" -> recommendations(arguments.values.map { it?.toString() })
            else -> throw IllegalArgumentException("Cannot query field \"$field\" on type \"Query\"")
        }
    }

    /** Entries of a content type; a query (a JSON object) keeps those whose record or entry holds each of its values. */
    private fun entries(contentType: String?, query: String?): ArrayNode {
        val wanted = query?.takeIf { it.isNotBlank() }?.let {
            try {
                mapper.readTree(it)
            } catch (e: Exception) {
                throw IllegalArgumentException("query is not a JSON object: $it")
            }
        }
        return list(content.filter { record ->
            record.text("contentType") == contentType && (wanted == null || wanted.fields().asSequence().all { (key, value) ->
                (record[key] ?: record["entry"][key])?.let { it.asText() == value.asText() } ?: false
            })
        }.map { it["entry"] })
    }

    /** The home page of a brand, and the categories that its blocks show products of. */
    private fun homePage(brand: String?): ObjectNode {
        val home = content.filter { it.text("contentType") == "homepage" && it.text("url") == "/" && (brand == null || it.text("brand") == brand) }
        val categoryIds = home.flatMap { it["entry"].findValuesAsText("category_id_or_identifier") }.distinct()
        return obj(
            "content" to obj("entries" to list(home.map { it["entry"] })),
            "categories" to list(categoryIds.mapNotNull { id -> categories.find { it.text("id") == id } }),
        )
    }

    /** A product page: the default page content, the product's own page content, and the product. */
    private fun productPage(product: JsonNode): ObjectNode {
        val pages = content.filter { it.text("contentType") == "product_page" }.map { it["entry"] }
        return obj(
            "defaultContent" to obj("entries" to list(pages.filter { it.path("product_base_code").isNull })),
            "content" to obj("entries" to list(pages.filter { it.text("product_base_code") == product.text("baseCode") })),
            "product" to product,
        )
    }

    /** The product of a part number: its own, or that of one of its SKUs. */
    fun product(partNumber: String?): JsonNode? =
        products.find { it.text("partNumber") == partNumber }
            ?: skus.find { it.text("partNumber") == partNumber }?.let { byId(it.text("parentProduct")!!) }

    /**
     * A path matches a stored URL when it ends with it, so a host or prefix in front does not matter, nor the URL's
     * leading slash (the app asks for a product page by its url under a prefix of its own, without that slash).
     */
    private fun matches(path: String?, url: String?) =
        path != null && url != null && path.substringBefore('?').trimEnd('/').endsWith(url.trim('/'))

    private fun productByUrl(url: String?) = products.find { matches(url, it.path("seo").text("url")) }

    private fun category(url: String?) = categories.find { matches(url, it.text("url")) }

    /** A listing's or search's productOptions: paging, sort order, chosen and excluded facets ("field|value"), and
     *  price ranges. The app's input adapters write the page, the sort order and a range's upper bound under hidden
     *  keys, which are read here as they are sent. */
    private class Options(
        val page: Int,
        val pageSize: Int,
        val orderBy: String?,
        val facets: List<String>,
        val excludeFacets: List<String>,
        val priceRanges: List<Pair<Double, Double>>,
    )

    private fun options(arguments: Map<String, Any?>): Options {
        val options = arguments["productOptions"] as? Map<*, *> ?: arguments
        val strings = { key: String -> (options[key] as? List<*>).orEmpty().mapNotNull { it?.toString() } }
        val ranges = ((options["priceRangeFilter"] as? Map<*, *>)?.get("ranges") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        return Options(
            ((options["page"] ?: options[PAGE]) as? Number)?.toInt()?.coerceAtLeast(1) ?: 1,
            (options["pageSize"] as? Number)?.toInt()?.coerceAtLeast(1) ?: 20,
            (options["orderBy"] ?: options[ORDER_BY])?.toString(),
            strings("facets"),
            strings("excludeFacets"),
            ranges.map { ((it["from"] as? Number)?.toDouble() ?: 0.0) to ((it[RANGE_TO] as? Number)?.toDouble() ?: 0.0) },
        )
    }

    /** The price a listing shows: the sale price where there is one. */
    private fun price(product: JsonNode): Double =
        product.path("prices").let { prices -> prices.find { it.text("type") == "sale" } ?: prices.firstOrNull() }?.path("value")?.asDouble() ?: 0.0

    /** Whether a product has a facet's value; the facet names a field and a value, as "brand|1001". */
    private fun has(product: JsonNode, facet: String): Boolean {
        val value = facet.substringAfter('|')
        return when (facet.substringBefore('|')) {
            "brand" -> product.text("brandId") == value
            "product_type" -> product.text("productType") == value
            "passport_eligible" -> (if (product.path("isPassportEligible").asBoolean()) "Y" else "N") == value
            "age_verify_flag" -> product.path("productSkus").any { it.text("ageVerifyFlag") == value }
            else -> false
        }
    }

    private fun products(ids: JsonNode) = ids.mapNotNull { id -> products.find { it.text("id") == id.asText() } }

    /** One page of the products that the options keep (each chosen facet field matched by one of its values, a
     *  price in one of the ranges, no excluded facet), in their sort order; with the page count, the total, and facets
     *  counted over all that the exclusions leave. */
    private fun page(found: List<JsonNode>, options: Options): ObjectNode {
        val offered = found.filter { product -> options.excludeFacets.none { has(product, it) } }
        val chosen = options.facets.groupBy { it.substringBefore('|') }.values
        val kept = offered.filter { product ->
            chosen.all { values -> values.any { has(product, it) } } && (options.priceRanges.isEmpty() ||
                options.priceRanges.any { (from, to) -> price(product) >= from && (to <= from || price(product) < to) })
        }
        val sorted = when (options.orderBy) {
            "PRICE_ASC" -> kept.sortedBy(::price)
            "PRICE_DESC" -> kept.sortedByDescending(::price)
            else -> kept
        }
        return obj(
            "products" to list(sorted.drop((options.page - 1) * options.pageSize).take(options.pageSize)),
            "productFacets" to facets(offered),
            "totalPages" to mapper.valueToTree((sorted.size + options.pageSize - 1) / options.pageSize),
            "totalProducts" to mapper.valueToTree(sorted.size),
        )
    }

    private fun categoryPage(category: JsonNode, options: Options): ObjectNode =
        page(products(category["products"]), options).apply {
            set<JsonNode>("id", category["id"])
            set<JsonNode>("name", category["name"])
        }

    /** The filter modal's groups, under the names that it matches (values/strings_product.xml): the sort orders, the
     *  brands (value "brand|<brandId>") and the price ranges. */
    private fun facets(found: List<JsonNode>): ArrayNode {
        val brands = found.groupBy { it.text("brand").orEmpty() to it.text("brandId").orEmpty() }.mapValues { it.value.size }
        val prices = found.map(::price)
        val ranges = listOf(0.0 to 50.0, 50.0 to 100.0, 100.0 to 1000.0)
        val sorts = listOf("Best sellers" to "BEST_SELLERS", "Price: low to high" to "PRICE_ASC", "Price: high to low" to "PRICE_DESC")
        return list(listOf(
            obj("name" to text("Sort by"), "displayOpen" to mapper.valueToTree(true), "entries" to list(sorts.map { (name, order) ->
                obj("name" to text(name), "value" to text(order), "from" to null, "to" to null, "count" to mapper.valueToTree(found.size))
            })),
            obj("name" to text("Brand"), "displayOpen" to mapper.valueToTree(true), "entries" to list(brands.map { (brand, count) ->
                obj("name" to text(brand.first), "value" to text("brand|${brand.second}"), "from" to null, "to" to null, "count" to mapper.valueToTree(count))
            })),
            obj("name" to text("Price range"), "displayOpen" to mapper.valueToTree(false), "entries" to list(ranges.map { (from, to) ->
                obj("name" to text("$${from.toInt()} - $${to.toInt()}"), "value" to text("${from.toInt()}-${to.toInt()}"),
                    "from" to mapper.valueToTree(from), "to" to mapper.valueToTree(to),
                    "count" to mapper.valueToTree(prices.count { it >= from && it < to }))
            }.filter { it["count"].asInt() > 0 })),
        ))
    }

    private fun words(term: String) = term.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }

    /** Products whose name, description, brand or occasions have a word starting with each word of the term. */
    private fun search(term: String, options: Options): ObjectNode {
        val words = words(term)
        val found = products.filter { it.text("productType") !in setOf("ADDON", "PASSPORT") }.filter { product ->
            val text = listOf("name", "shortDescription", "longDescription", "brand").joinToString(" ") { product.text(it).orEmpty() } +
                " " + product.path("occasion").joinToString(" ") { it.asText() }
            val tokens = words(text)
            words.isNotEmpty() && words.all { word -> tokens.any { it.startsWith(word) } }
        }
        return page(found, options)
    }

    /** Product and category names that start a word with the phrase. */
    private fun suggest(phrase: String): List<String> {
        val wanted = phrase.trim().lowercase()
        if (wanted.isEmpty()) return emptyList()
        val names = products.filter { it.text("productType") !in setOf("ADDON", "PASSPORT") }.map { it.text("name").orEmpty() } +
            categories.map { it.text("name").orEmpty() }
        return names.filter { name -> name.lowercase().let { it.startsWith(wanted) || " $wanted" in it } }.take(10)
    }

    /** The add-on groups offered with the product of a part number: those made for its brand. */
    private fun addonGroups(partNumber: String?): ArrayNode {
        val brandId = product(partNumber)?.text("brandId") ?: return list(emptyList())
        return list(addons["groups"].filter { group -> group["forBrands"].any { it.asText() == brandId } })
    }

    /** Products to recommend: those that a product named among the arguments (by id or part number) links to as
     *  upsells, then the rest of its categories; without one, the best sellers of the first category. */
    private fun recommendations(arguments: List<String?>): ObjectNode {
        val seen = arguments.firstNotNullOfOrNull { value -> value?.let { byId(it) ?: product(it) } }
        val related = seen?.let { product ->
            products(product.path("upsells")) + product.path("parentCategories").flatMap { category ->
                categories.find { it.text("id") == category.text("id") }?.let { products(it["products"]) }.orEmpty()
            }
        } ?: products(categories.first()["products"])
        val list = related.filter { it.text("id") != seen?.text("id") }.distinctBy { it.text("id") }
        return obj(
            "products" to list(list),
            "campaign" to obj("id" to text("recommendations"), "campaignResponses" to list(listOf(obj(
                "type" to text("recommendation"), "campaignId" to text("C-REC-1"), "campaignName" to text("Recommended for you"),
                "campaignType" to text("personalization"), "experienceId" to text("E-1"), "experienceName" to text("Default"),
                "experienceSourceCode" to text("local"), "state" to text("active"), "userGroup" to text("all"),
            )))),
        )
    }

    /** What a site path leads to: a product ("product"), a category listing ("1"), or nothing ("notfound"); a vanity
     *  path is followed to its target. */
    private fun url(path: String): ObjectNode {
        val redirect = redirects.find { matches(path, it.text("path")) }
        val target = redirect?.text("url") ?: path
        val vanity = redirect?.let { obj("url" to it["url"], "redirectType" to it["redirectType"]) }
        productByUrl(target)?.let { return obj("code" to it["id"], "type" to text("product"), "vanity" to vanity) }
        category(target)?.let { return obj("code" to it["id"], "type" to text("1"), "vanity" to vanity) }
        return obj("code" to null, "type" to text("notfound"), "vanity" to vanity)
    }

    private fun text(value: String): JsonNode = mapper.nodeFactory.textNode(value)

    private companion object {
        // The keys under which the app's ProductOptions and PriceRange input adapters write the page, the sort order
        // and a range's upper bound (hidden keys, as sent).
        const val PAGE = "9948"
        const val ORDER_BY = "9949"
        const val RANGE_TO = "9939"
    }

    private fun list(items: List<JsonNode?>): ArrayNode = mapper.createArrayNode().apply { items.forEach { add(it) } }

    private fun obj(vararg fields: Pair<String, JsonNode?>): ObjectNode =
        mapper.createObjectNode().apply { fields.forEach { (key, value) -> set<JsonNode>(key, value ?: nullNode()) } }
}

// The older program's routes for the home page, the content, the catalogue and the product page (com.cyvavia.network
// and its kin): where the main app's routes answer another form, these answer from the same data files and state in
// the form that the older program's beans read (their own Gson names); writes stay in memory.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant
import java.util.Locale

internal class OlderHome(private val mapper: ObjectMapper, private val catalog: Catalog, private val state: ObjectNode) {
    private val categories = Data.objects(mapper, "categories.json")
    private val appKeys = Data.read(mapper, "yotpo.json")["reviews"].mapNotNull { it.text("appkey") }.toSet()
    private val tokens = mutableSetOf<String>()
    private val questions = mapper.createArrayNode()
    private var next = 800

    fun register(routes: Routes) {
        // A product's 3D models, as its catalogue entry lists them.
        routes.get("/axis/assets/{baseCode}") { call ->
            mapper.createArrayNode().addAll(catalog.products().filter { it.text("baseCode") == call.param("baseCode") }
                .flatMap { it.path("axisAssets").toList() })
        }
        // A collection's products, a page at a time, in the guided-navigation form: one group of products.
        routes.get("/guided-nav") { call ->
            val key = call.query["collection"]
            val category = categories.find { it.text("id") == key || it.text("url") == key }
                ?: return@get Reply(404, mapper.createObjectNode().put("message", "Collection $key not found"))
            val size = call.query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val products = category["products"].mapNotNull { catalog.byId(it.asText()) }.drop((page - 1) * size).take(size)
            mapper.createObjectNode().apply {
                putObject("getGuidedNavResponse").putObject("getGuidedNavResult").put("categoryName", category.text("name"))
                    .putArray("products").addObject().putArray("product").addAll(products.map(::guidedNavProduct))
            }
        }
        // A product's details by its base code (and brand, where given): its base and its SKUs' codes, prices and shipping.
        routes.get("/product-detail") { call ->
            val base = call.query["productBase"]
            val brand = call.query["brandCode"]?.takeIf { it.isNotBlank() }
            // The app names an add-on or a wrap by its SKU's part number without the trailing letters (StringUtils2.getBaseCode).
            val products = catalog.products().filter { brand == null || it.text("brandId") == brand }
            val skus = products.find { it.text("baseCode") == base }?.path("productSkus")?.toList()
                ?: products.flatMap { it.path("productSkus").toList() }.filter { it.text("partNumber")?.replace(Regex("[A-Za-z]+$"), "") == base }
            if (skus.isEmpty()) return@get Reply(404, mapper.createObjectNode().put("message", "Product $base not found"))
            mapper.createObjectNode().apply {
                putObject("getProductDetailResponse").putObject("getProductDetailResult").putObject("product")
                    .put("productBase", base)
                    .putObject("skuList").putArray("sku").addAll(skus.map(::productDetailSku))
            }
        }
        registerQuestions(routes)
    }

    /** A SKU as the product details list it: its code, its offer (sale, else retail) and list prices, its shipping. */
    private fun productDetailSku(sku: JsonNode): ObjectNode {
        val prices = sku.path("prices")
        val price = { type: String -> prices.find { it.text("type").equals(type, true) }?.let { String.format(Locale.US, "%.2f", it.path("value").asDouble()) } }
        return mapper.createObjectNode().put("productSku", sku.text("partNumber"))
            .put("skuOfferPrice", price("sale") ?: price("retail")).put("skuListPrice", price("retail"))
            .put("shipAlone", sku.path("availability").text("shipAlone")).put("shipNow", sku.path("availability").text("shipNow"))
    }

    /** A catalogue product as the guided navigation lists it: ids, names, image, price ranges, delivery message. */
    private fun guidedNavProduct(product: JsonNode): ObjectNode {
        val retail = product.path("skuPriceRange").path("retail").map { it.path("value").asDouble() }
        val sale = product.path("skuPriceRange").path("sale").map { it.path("value").asDouble() }
        val price = { values: List<Double>, pick: (List<Double>) -> Double? -> pick(values)?.let { String.format(Locale.US, "%.2f", it) } }
        return mapper.createObjectNode().put("catentryId", product.text("id")).put("partnumber", product.text("partNumber"))
            .put("productBase", product.text("baseCode")).put("productname", product.text("name"))
            .put("productimagename", product.path("image").text("name")).put("productImagePath", product.path("image").text("path"))
            .put("minSKUPrice", price(retail) { it.minOrNull() }).put("maxSKUPrice", price(retail) { it.maxOrNull() })
            .put("minSKUSalePrice", price(sale) { it.minOrNull() }).put("maxSKUSalePrice", price(sale) { it.maxOrNull() })
            .put("deliverymessage", product.path("availability").text("deliveryMessage"))
            .put("brandCode", product.text("brandId")).put("prodType", product.text("productType"))
    }

    /** The review service's questions: a token for a known app, a question sent with it, and a product's questions. */
    private fun registerQuestions(routes: Routes) {
        routes.post("/oauth/token") { call ->
            if (call.body.text("client_id") !in appKeys) {
                return@post Reply(401, mapper.createObjectNode().put("message", "Unknown client ${call.body.text("client_id")}"))
            }
            val token = "utoken-${++next}".also { tokens += it }
            mapper.createObjectNode().put("access_token", token).put("token_type", "bearer")
        }
        routes.post("/questions/send_confirmation_mail") { call ->
            val body = call.body
            if (body.text("utoken") !in tokens) {
                return@post Reply(401, mapper.createObjectNode().put("message", "A valid utoken is required"))
            }
            if (listOf("display_name", "email", "review_content", "sku").any { body.text(it).isNullOrBlank() }) {
                return@post Reply(422, mapper.createObjectNode().put("message", "A name, an email, a question and a product are required"))
            }
            questions.addObject().put("appkey", body.text("appkey")).put("sku", body.text("sku")).put("id", ++next)
                .put("content", body.text("review_content")).put("created_at", Instant.now().toString())
                .set<ObjectNode>("asker", mapper.createObjectNode().put("id", next).put("display_name", body.text("display_name")))
                .set<ArrayNode>("sorted_public_answers", mapper.createArrayNode())
            mapper.createObjectNode().set<JsonNode>("status", mapper.createObjectNode().put("code", 200).put("message", "OK"))
        }
        routes.get("/products/{appKey}/{sku}/questions") { call ->
            val found = questions.filter { it.text("appkey") == call.param("appKey") && it.text("sku") == call.param("sku") }
            mapper.createObjectNode().apply {
                putObject("status").put("code", 200).put("message", "OK")
                putObject("response").put("total_questions", found.size)
                    .put("total_answers", found.sumOf { it.path("sorted_public_answers").size() })
                    .putArray("questions").addAll(found.map { (it.deepCopy() as ObjectNode).apply { remove("appkey"); remove("sku") } })
            }
        }
    }
}

// The older program's routes for the home page, the content, the catalogue and the product page (com.cyvavia.network
// and its kin): where the main app's routes answer another form, these answer from the same data files and state in
// the form that the older program's beans read (their own Gson names); writes stay in memory.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant

internal class OlderHome(private val mapper: ObjectMapper, private val catalog: Catalog, private val state: ObjectNode) {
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
        registerQuestions(routes)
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

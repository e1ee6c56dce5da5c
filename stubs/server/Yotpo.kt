// Part of the local stand-in for the shop's servers (see LocalServer): product reviews (key_yotpo_base_url,
// app.api.ReviewService) and the loyalty programme (key_yotpo_api_base_url, app.api.CustomerService), in the
// snake_case JSON that those clients' mappers read and write. It starts from data/yotpo.json.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

/** The date-time form of a review, to the millisecond, as the app's review card reads it. */
private val REVIEW_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

/**
 * Keeps reviews, loyalty customers and completed actions in memory, loaded from yotpo.json and
 * lost when the process ends, unlike the hosted service, which stores them. Every spend, purchase
 * and referral figure it sends is a fixed 0, so here a VIP tier and its requirements rest on
 * points earned alone.
 */
internal class Yotpo(private val mapper: ObjectMapper) {
    private val state = Data.read(mapper, "yotpo.json")
    private val reviews = state["reviews"] as ArrayNode
    private val customers = state["customers"] as ArrayNode
    private val campaigns = state["campaigns"]
    private val actions = mapper.createArrayNode()
    private var next = 9000

    private fun customer(email: String?) = customers.find { it.text("email") == email } as ObjectNode?

    private fun notFound(what: String) = Reply(404, mapper.createObjectNode().put("message", "$what not found"))

    fun register(routes: Routes) {
        routes.post("/v1/reviews/{appKey}/filter.json") { call -> filter(call) }
        routes.post("/v1/widget/reviews") { call -> write(call.body) }
        routes.get("/api/v2/customers") { call ->
            val customer = customer(call.query["customer_email"]) ?: return@get notFound("Customer ${call.query["customer_email"]}")
            customer.deepCopy().apply {
                if (call.query["with_referral_code"] != "true") remove("referral_code")
                if (call.query["with_history"] != "true") remove("history_items")
                val points = path("points_earned").asInt()
                val tier = tiers().lastOrNull { it.path("threshold_points").asInt() <= points }
                val upgrade = tiers().firstOrNull { it.path("threshold_points").asInt() > points }
                put("vip_tier_name", tier?.text("name"))
                set<JsonNode>("vip_tier_actions_completed", threshold(points, points))
                set<JsonNode>("vip_tier_upgrade_requirements", upgrade?.let { threshold(points, it.path("threshold_points").asInt()) })
                set<JsonNode>("vip_tier_maintenance_requirements", threshold(points, tier?.path("threshold_points")?.asInt() ?: 0))
            }
        }
        routes.get("/api/v2/campaigns") { call ->
            val email = call.query["customer_email"]
            mapper.createArrayNode().addAll(campaigns.map { campaign ->
                (campaign.deepCopy() as ObjectNode).apply {
                    remove("reward_points")
                    if (call.query["with_status"] == "true") {
                        val done = actions.count { it.text("customer_email") == email && it.text("action_name") == campaign.text("action_name") }
                        val left = campaign.path("max_completions_per_user").asInt(1) - done
                        putObject("status").put("customer_actions_completed", done).put("customer_times_completed", done)
                            .put("global_completions_left", maxOf(0, left)).put("customer_minutes_until_next_action", 0)
                            .put("customer_minutes_until_next_completion", 0)
                    }
                }
            })
        }
        routes.post("/api/v2/actions") { call ->
            val body = call.body
            val customer = customer(body.text("customer_email")) ?: return@post notFound("Customer ${body.text("customer_email")}")
            val campaign = campaigns.find { it.text("action_name") == body.text("action_name") }
                ?: return@post Reply(422, mapper.createObjectNode().put("message", "No campaign for action ${body.text("action_name")}"))
            val done = actions.count { it.text("customer_email") == customer.text("email") && it.text("action_name") == campaign.text("action_name") }
            if (done >= campaign.path("max_completions_per_user").asInt(1)) {
                return@post Reply(422, mapper.createObjectNode().put("message", "Action ${campaign.text("action_name")} already completed"))
            }
            earn(customer, campaign)
            val now = Instant.now().toString()
            actions.addObject().put("customer_email", customer.text("email")).put("action_name", campaign.text("action_name"))
            mapper.createObjectNode().put("id", "${++next}").put("created_at", now).put("updated_at", now).put("merchant_id", 1L)
                .put("customer_id", customer.text("third_party_id")).put("type", body.text("type")).putNull("referral_id")
                .putNull("ip_address").putNull("user_agent_id").put("parent_perk_id", campaign.text("id")).put("name", campaign.text("title"))
        }
        routes.get("/api/v2/vip_tiers") { _ ->
            mapper.createArrayNode().addAll(tiers().map { tier ->
                (tier.deepCopy() as ObjectNode).apply {
                    val needed = path("threshold_points").asInt()
                    remove("threshold_points")
                    set<JsonNode>("entry_threshold", threshold(needed, needed))
                    set<JsonNode>("retain_threshold", threshold(needed, needed))
                    set<JsonNode>("regain_threshold", threshold(needed, needed))
                }
            })
        }
        routes.post("/api/v2/customer_birthdays") { call ->
            val body = call.body
            val customer = customer(body.text("customer_email")) ?: return@post notFound("Customer ${body.text("customer_email")}")
            customer.put("birthday_month", body.path("month").asInt()).put("birth_day", body.path("day").asInt())
            if (body.path("year").asInt() > 0) customer.put("birthday_year", body.path("year").asInt())
            campaigns.find { it.text("action_name") == "birthday" }?.let { campaign ->
                if (actions.none { it.text("customer_email") == customer.text("email") && it.text("action_name") == "birthday" }) {
                    earn(customer, campaign)
                    actions.addObject().put("customer_email", customer.text("email")).put("action_name", "birthday")
                }
            }
            mapper.createObjectNode().put("customer_email", customer.text("email")).put("month", body.path("month").asInt())
                .put("day", body.path("day").asInt())
        }
    }

    private fun tiers() = state["vipTiers"].toList()

    private fun earn(customer: ObjectNode, campaign: JsonNode) {
        val points = campaign.path("reward_points").asInt()
        customer.put("points_balance", customer.path("points_balance").asInt() + points)
            .put("points_earned", customer.path("points_earned").asInt() + points)
        (customer["history_items"] as ArrayNode).addObject().put("created_at", Instant.now().toString()).put("completed_at", Instant.now().toString())
            .put("action", campaign.text("title")).put("points", points).put("status", "Approved").putArray("order_ids")
    }

    private fun threshold(earned: Int, needed: Int): ObjectNode = mapper.createObjectNode().apply {
        put("points_earned", earned).put("points_needed", maxOf(0, needed - earned))
        put("amount_spent_cents", 0L).put("amount_cents_needed", 0L)
        put("amount_spent_cents_in_customer_currency", 0L).put("amount_cents_needed_in_customer_currency", 0L)
        put("purchases_made", 0).put("referrals_completed", 0).putNull("requirements_needed")
        putArray("campaigns_completed")
    }

    /** The reviews of one product (domain_key), searched and sorted as asked, one page of them. */
    private fun filter(call: Call): ObjectNode {
        val body = call.body
        val appKey = call.param("appKey")
        val perPage = call.query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 5
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val search = body.text("free_text_search")?.lowercase()
        var found = reviews.filter { it.text("appkey") == appKey && it.text("sku") == body.text("domain_key") }
            .filter { review -> search.isNullOrBlank() || listOf("title", "content").any { review.text(it).orEmpty().lowercase().contains(search) } }
        body.path("sortings").firstOrNull()?.let { sorting ->
            val key = when (sorting.text("sort_by")) { "rating", "score" -> "score"; "votes_up" -> "votes_up"; else -> "created_at" }
            found = found.sortedBy { review -> review[key]?.let { if (it.isNumber) "%020.4f".format(it.asDouble()) else it.asText() } ?: "" }.let { if (sorting.path("ascending").asBoolean()) it else it.reversed() }
        }
        val products = state["products"].filter { it.text("sku") == body.text("domain_key") }
        return mapper.createObjectNode().apply {
            putObject("status").put("code", 200).put("message", "OK")
            putObject("response").apply {
                putArray("reviews").addAll(found.drop((page - 1) * perPage).take(perPage).map { review ->
                    (review.deepCopy() as ObjectNode).apply {
                        listOf("appkey", "sku", "display_name", "user_id").forEach { remove(it) }
                        // Each review comes back with an empty images_data, since this stub keeps
                        // no images, where the service lists the images attached to a review.
                        putArray("images_data")
                        putObject("user").put("user_id", review.path("user_id").asInt()).put("display_name", review.text("display_name"))
                    }
                })
                putArray("products").addAll(products.map { mapper.createObjectNode().put("id", it.path("id").asInt()).put("name", it.text("name")) })
                put("found_filtered_reviews", found.isNotEmpty())
                putObject("pagination").put("page", page).put("per_page", perPage).put("total", found.size)
            }
        }
    }

    /** A review written in the app: kept, and shown by the next read of its product. */
    private fun write(body: JsonNode): Any {
        val score = body.path("review_score").asInt()
        if (score !in 1..5 || body.text("review_content").isNullOrBlank() || body.text("sku").isNullOrBlank()) {
            return Reply(422, mapper.createObjectNode().put("code", 422).put("message", "A score of 1 to 5, a review and a product are required"))
        }
        val product = state["products"].find { it.text("sku") == body.text("sku") }
        reviews.addObject().put("appkey", body.text("appkey")).put("sku", body.text("sku")).put("id", ++next)
            .put("title", body.text("review_title")).put("content", body.text("review_content")).put("score", score)
            .put("votes_up", 0).put("votes_down", 0).put("created_at", REVIEW_DATE.format(Instant.now())).put("verified_buyer", false)
            .put("product_id", product?.path("id")?.asInt() ?: 0).put("display_name", body.text("display_name"))
            .put("user_id", UUID.nameUUIDFromBytes(body.text("email").orEmpty().toByteArray()).hashCode() and 0xffff)
        return mapper.createObjectNode().put("code", 200).put("message", "ok")
    }
}

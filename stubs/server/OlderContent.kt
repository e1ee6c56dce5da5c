// The older program's routes for its home, search and content screens: the radio and TV offers and their
// categories, the contact-us form, the page settings; they answer from the same data files as the other routes.
package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode

internal class OlderContent(private val mapper: ObjectMapper) {
    private val offers = Data.objects(mapper, "content.json").filter { it.text("contentType") == "radio_offer" }.map { it["entry"] }
    private val categories = Data.objects(mapper, "categories.json")
    private val forms = mapper.createArrayNode()
    private val content = Data.objects(mapper, "content.json")

    /** The radio service's answer: its result under esbSaltaServiceResponse. */
    private fun esb(response: String, result: String, fill: (ObjectNode) -> Unit) = mapper.createObjectNode().apply {
        fill(putObject("esbSaltaServiceResponse").putObject(response).putObject(result))
    }

    fun register(routes: Routes) {
        // The page settings (Loader.fetchPageSettings): each part a list under the name that the local database keeps
        // it by, with the countries that the shop delivers to abroad (international_delivery) from their content, each
        // with its collections: the categories of its page.
        routes.get("/r/api/page-settings") { _ ->
            (content.first { it.text("contentType") == "apps_page_settings" }["entry"].deepCopy() as ObjectNode).apply {
                putArray("international_delivery").addAll(content.filter { it.text("contentType") == "international_countries" }
                    .flatMap { it["entry"]["countries_list"] }.mapIndexed { i, country -> mapper.createObjectNode()
                        .put("delivery_country_name", country.text("name")).put("country_code_2", country.text("iso_code_2"))
                        .put("country_code_3", country.text("iso_code_3")).put("country_url", country["url"].text("href"))
                        .put("delivery_country_flag", country["image"].text("url")).put("order", i + 1).apply {
                            putArray("collections").addAll(categories.filter { it.text("url") == country["url"].text("href") }
                                .map { mapper.createObjectNode().put("collection_uid", it.text("id")).put("collection_name", it.text("name")) })
                        } })
            }
        }
        // A radio or TV listener's offer code (RadioListenerOfferRequest): the offer's category and imoc, or its error;
        // the answer always holds both radioOffer and flwsErrors.flwsError.
        routes.get("/r/api/radio/offers/{code}") { call ->
            val offer = offers.find { it.text("code").equals(call.param("code"), ignoreCase = true) }
            esb("getRadioListenerOfferResponse", "getRadioListenerOfferResult") { result ->
                val offerNode = result.putObject("radioOffer")
                val error = result.putObject("flwsErrors").putObject("flwsError")
                if (offer == null) {
                    error.put("errorMessage", "The offer code ${call.param("code")} is not valid")
                } else {
                    offerNode.put("imoc", offer.text("imoc")).put("categoryId", offer.text("category_id"))
                }
            }
        }
        // A category's sub-categories (SubCategoryListRequest), each with its number of products: those that the offer of
        // that category lists (its featured offer, then the listeners' favourites), else the category itself.
        routes.get("/r/api/radio/categories/{categoryId}") { call ->
            val ids = offers.find { it.text("category_id") == call.param("categoryId") }?.get("sub_categories")?.map { it.asText() }
                ?: listOf(call.param("categoryId"))
            val found = ids.mapNotNull { id -> categories.find { it.text("id") == id } }.ifEmpty {
                return@get Reply(404, mapper.createObjectNode().put("message", "Category ${call.param("categoryId")} not found"))
            }
            esb("getSubCategoryListResponse", "getSubCategoryListResult") { result ->
                val list = result.putObject("subCategoryList").putArray("category")
                found.forEach { category ->
                    list.addObject().put("categoryId", category.text("id")).put("name", category.text("name"))
                        .putArray("properties").addObject().put("key", "noOfProds").put("value", category["products"].size().toString())
                }
            }
        }
        // The contact-us form (CustomerServiceFormRequest): kept in memory; a form without an email or a question's
        // category is refused with the service's error.
        routes.put("/r/api/customer-service/form") { call ->
            val form = call.body
            val missing = listOf("email", "enquiryCategory").filter { form.text(it).isNullOrBlank() }
            mapper.createObjectNode().apply {
                val response = putObject("esbSaltaServiceResponse").putObject("putCustomerServiceFormResponse")
                if (missing.isEmpty()) {
                    forms.add(form)
                    response.put("responseStatus", "200")
                } else {
                    response.put("responseStatus", "400").putObject("putCustomerServiceFormResult").putObject("flwsErrors")
                        .putObject("flwsError").put("errorMessage", "Please give your ${missing.joinToString(" and ")}")
                }
            }
        }
    }
}

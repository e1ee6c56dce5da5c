// The older program's routes for its home, search and content screens (issue 27): the radio and TV offers and their
// categories, the contact-us form; they answer from the same data files as the other routes.
package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode

internal class OlderContent(private val mapper: ObjectMapper) {
    private val offers = Data.objects(mapper, "content.json").filter { it.text("contentType") == "radio_offer" }.map { it["entry"] }
    private val categories = Data.objects(mapper, "categories.json")
    private val forms = mapper.createArrayNode()

    /** The radio service's answer: its result under esbSaltaServiceResponse. */
    private fun esb(response: String, result: String, fill: (ObjectNode) -> Unit) = mapper.createObjectNode().apply {
        fill(putObject("esbSaltaServiceResponse").putObject(response).putObject(result))
    }

    fun register(routes: Routes) {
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
        // A category's sub-categories (SubCategoryListRequest): the category itself, with its number of products.
        routes.get("/r/api/radio/categories/{categoryId}") { call ->
            val category = categories.find { it.text("id") == call.param("categoryId") }
                ?: return@get Reply(404, mapper.createObjectNode().put("message", "Category ${call.param("categoryId")} not found"))
            esb("getSubCategoryListResponse", "getSubCategoryListResult") { result ->
                result.putObject("subCategoryList").putArray("category").addObject().put("categoryId", category.text("id"))
                    .put("name", category.text("name")).putArray("properties").addObject().put("key", "noOfProds")
                    .put("value", category["products"].size().toString())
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

package app.recommendedproducts

import android.content.res.Resources
import app.support.dispatchers.CoroutineDispatchers
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The recommendations' JSON parser; domainModule builds it from the shared mapper, the resources and the
 * dispatchers, and nothing in the tree asks for it yet.
 */
class JsonParser2(
    private val objectMapper: ObjectMapper,
    private val resources: Resources,
    private val dispatchers: CoroutineDispatchers
)

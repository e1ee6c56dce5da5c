/*
 * Needs neither Robolectric nor Koin: the generated Apollo query classes are used directly.
 * parseJsonResponse reads a fixed JSON document, and variablesJson writes the constructor
 * arguments.
 */
package app.resources

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variablesJson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A query's response is read through its own response adapter, and a query's variables are written through its own. */
class GraphQlAdaptersTest {
    @Test
    fun responseIsReadIntoTheQueryData() {
        val json = """{"data":{"findContentByUID":{"brand":"celebrations","content":{"title":"Get well"}}}}"""
        val response = GetWellProductListingPageContentQuery("staging").parseJsonResponse(json)
        // dataAssertNoErrors throws if the response carries errors. The content field comes back
        // as a plain map, so its JSON object is compared as a map.
        val entry = response.dataAssertNoErrors.findContentByUID!!
        assertEquals("celebrations", entry.brand)
        assertEquals(mapOf("title" to "Get well"), entry.content)
    }

    @Test
    fun variablesAreWrittenUnderTheDocumentNames() {
        val query = FindDeepLinkUrlQuery(brand = "demoshop", environment = "staging", path = "/roses")
        // The expected string fixes both the key names and their order.
        assertEquals(
            """{"brand":"demoshop","environment":"staging","path":"/roses"}""",
            query.variablesJson(CustomScalarAdapters.Empty),
        )
    }
}

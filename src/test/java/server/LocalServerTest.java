/*
 * Drives the local server over plain HttpURLConnection, which the test builds itself. One test
 * posts a GraphQL query and checks the product that comes back. The other posts a recipient and
 * then finds it in the next address book read. Paths are appended to the base URL that
 * LocalServer.start returns. The call helper requires status 200 and parses the body into a
 * Jackson tree.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The local server answers a GraphQL operation from its catalogue, and a REST write is seen by the next read. */
public class LocalServerTest {
    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * Field initialisers run for each test instance, so the server is started, or its base URL
     * fetched, before every test.
     */
    private final String base = LocalServer.start();

    private JsonNode call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        // Only writes send a body. GET passes null, so no output stream is opened.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status but 200 fails here, before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return mapper.readTree(in);
        }
    }

    /** The app sends the product's id under a hidden key and reads two fields under hidden keys: the stored document's. */
    @Test
    public void graphQlOperationIsAnsweredFromTheCatalogue() throws Exception {
        String query = "query FindProductById($brand: String!, $environment: String!, $productId: String!) { findProductById(brand: $brand,"
            + " environment: $environment, id: $productId, locale: \"en-us\") { name image { name path } prices { value type } } }";
        JsonNode request = mapper.createObjectNode().put("operationName", "FindProductById").put("query", query)
            .set("variables", mapper.createObjectNode().put("brand", "examplebrand").put("environment", "local").put("9274", "P1003"));
        // path returns a missing node instead of null, so an absent field reads as "" or 0.0 and
        // fails the assertion rather than throwing.
        JsonNode product = call("POST", "graphql", mapper.writeValueAsString(request)).path("data").path("findProductById");
        assertEquals("Personalized Cookie Gift Tin", product.path("name").asText());
        assertEquals("1019cgt.jpg", product.path("9242").path("name").asText());
        assertEquals(39.99, product.path("prices").get(0).path("9266").asDouble(), 0.001);
    }

    @Test
    public void addedRecipientIsInTheNextAddressBookRead() throws Exception {
        String recipient = "{\"rcpFirstName\":\"Lou\",\"rcpLastName\":\"Reyes\",\"firstName\":\"Lou\",\"lastName\":\"Reyes\","
            + "\"addressLineOne\":\"7 Bay Street\",\"city\":\"Austin\",\"state\":\"TX\",\"zip\":\"73301\",\"country\":\"US\"}";
        JsonNode entry = call("POST", "r/api/addressbook/v2/occasions/C1001/recipient?brand=examplebrand", recipient);
        // The rcpId from the POST reply is used to pick this contact out of the book that is read
        // next.
        String rcpId = entry.path("rcpId").asText();
        JsonNode book = call("GET", "r/api/addressbook/v2/occasions/C1001/groupByName?brand=examplebrand", null);
        boolean found = false;
        // The book can hold other contacts, so every one is scanned, and found proves a match
        // exists.
        for (JsonNode contact : book.path("addressBookResponse").path("contactList")) {
            if (contact.path("rcpId").asText().equals(rcpId)) {
                found = true;
                JsonNode address = contact.path("addresses").get(0);
                assertEquals("7 Bay Street", address.path("addressLineOne").asText());
                // The new address becomes the contact's default entry.
                assertEquals(address.path("addressBookEntryId").asText(), contact.path("defaultAddressBookEntry").asText());
            }
        }
        assertTrue(found);
    }
}

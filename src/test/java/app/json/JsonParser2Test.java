package app.json;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** EventsModule attaches an event payload only when it parses as a JSON object or as plain text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonParser2Test {

    @Test
    public void payloadTextParsesToItsKind() {
        assertEquals(JsonType.JsonObject, JsonParser2.parse("{\"sku\":\"123\"}").getType());
        assertEquals(JsonType.JsonArray, JsonParser2.parse("[1,2]").getType());
        assertEquals(JsonType.String, JsonParser2.parse("gift {").getType());
        assertEquals("gift for mom", JsonParser2.parse("gift for mom").getRawValue());
        assertEquals(JsonType.Number, JsonParser2.parse("12.5").getType());
    }
}

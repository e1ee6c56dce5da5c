/*
 * Exposes a string map as Headers by iterating its entry set, which is a live view of the map it
 * wraps.
 */
package app.headers;

import java.util.Iterator;
import java.util.Map;

public class HeaderMap implements Headers {
    public final Map<String, String> headers;

    public HeaderMap(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        return headers.entrySet().iterator();
    }
}

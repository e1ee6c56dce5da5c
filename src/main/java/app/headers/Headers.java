/*
 * Makes a header collection iterable as key-value map entries, usable in for-each loops.
 */
package app.headers;

import java.util.Iterator;
import java.util.Map;

public interface Headers extends Iterable<Map.Entry<String, String>> {
    @Override
    Iterator<Map.Entry<String, String>> iterator();
}

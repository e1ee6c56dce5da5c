/*
 * Map that is filled at construction with one entry, the given key mapped to the given value; the
 * key and value are also kept as fields.
 */
package app.payload;

import java.util.HashMap;

class ExperimentManager$13 extends HashMap<String, Object> {
    final ExperimentManager manager;
    final String key;
    final Object value;

    public ExperimentManager$13(ExperimentManager manager, String key, Object value) {
        super();
        this.manager = manager;
        this.key = key;
        this.value = value;
        put(key, value);
    }
}

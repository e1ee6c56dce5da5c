package tracking2;

import app.json.Dictionary;

/**
 * Supplies the current values as one Dictionary.
 */
public interface ValueSource {
	// Extract current value map
	Dictionary getValues();
}

/*
 * Abstract base for properties whose name and type are supplied by subclasses; toString appends a
 * looked-up resource string to the parent's text.
 */
package app.payload;

import app.strings.ResourceStrings;

import org.json.JSONObject;

public abstract class TypedProperty extends Property {
    public TypedProperty(JSONObject json) {
        super(json);
    }

    public abstract String getName();

    public abstract String getType();

    @Override
    public String toString() {
        return super.toString() + ResourceStrings.lookupStringFlagged("2102");
    }
}

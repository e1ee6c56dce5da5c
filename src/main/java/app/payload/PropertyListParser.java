/*
 * Turns a properties JSON object into a flat list of Property objects in a fixed order: an image
 * header and the image entries from the array under a looked-up key, then one event-config entry
 * per "metrics" element, then one goal entry when both "eventType" and "goalName" are present. Any
 * absent section is skipped, so an object with none of these keys gives an empty list, and a
 * malformed entry surfaces as a JSONException to the caller.
 */
package app.payload;

import app.strings.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyListParser {
    private static final String TAG = "dg";

    public static List<Property> parseProperties(JSONObject propertiesJSON) throws JSONException {
        List<Property> propertyList = new ArrayList<Property>();

        String imagesKey = ResourceStrings.lookupStringFlagged("2091");
        if(propertiesJSON.has(imagesKey)) {
            JSONObject imageJSON = null;
            JSONArray imageJSONArray = propertiesJSON.getJSONArray(imagesKey);

            if(imageJSONArray.length() > 0) {
                imageJSON = imageJSONArray.getJSONObject(0);
            }

            // The first entry may be a header rather than a property; if so, skip it in the loop below.
            int startingIndex = 0;
            if(ImageProperty.Header.isHeader(imageJSON)) {
                startingIndex = 1;
            }

            // When the first entry is not a header, the header is built from null, so that entry
            // is parsed in the loop as an ordinary image property rather than being consumed as a
            // header.
            if(startingIndex == 0) {
                imageJSON = null;
            }

            // A header is added whenever the image key exists, and it always comes before every
            // image property in the list.
            propertyList.add(new ImageProperty.Header(imageJSON));

            for(int i = startingIndex; i < imageJSONArray.length(); ++i) {
                ImageProperty property = new ImageProperty(imageJSONArray.getJSONObject(i));
                propertyList.add(property);
                String topLevelPropertyType = property.getType();
                if(topLevelPropertyType.equals(PropertyType.OBJECT)) {
                    Logger.e(TAG, "Detected a top-level property of type image. The JSON representation of image properties has historicallycontained a number of top-level attributes that Android does not expect. Although theymay render properly, the JSON may not be saved to disk properly");
                }
            }
        }

        if(propertiesJSON.has("metrics")) {
            JSONArray eventConfigsJSON = propertiesJSON.getJSONArray("metrics");

            // Event configs keep the order of the "metrics" array.
            for(int i = 0; i < eventConfigsJSON.length(); ++i) {
                JSONObject eventConfigJSON = eventConfigsJSON.getJSONObject(i);
                EventConfigProperty property = new EventConfigProperty(eventConfigJSON);
                propertyList.add(property);
            }
        }

        // Both keys are required, and the goal is built from the top-level object itself rather
        // than from a nested entry.
        if(propertiesJSON.has("eventType") && propertiesJSON.has("goalName")) {
            GoalEventProperty goalEventProperty = new GoalEventProperty(propertiesJSON);
            propertyList.add(goalEventProperty);
        }

        return propertyList;
    }
}

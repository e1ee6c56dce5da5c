package app.geo;

import app.editor.EventDetailsUpdater;
import app.editor.EventModifierRegistry;
import app.strings.StringLookup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static front for a single provider. One instance is registered as an event modifier, on the
 * first non-null setProvider call.
 */
public class GeoEventModifier implements EventDetailsUpdater {


    private static final Object SYNC_LOCK = new Object();

    private static GeoSourceProvider geoSourceProvider = null;
    private static boolean eventTrackingModifierSet = false;



    public static void setProvider(GeoSourceProvider provider) {

       // A null provider is ignored, so a provider once set is never cleared.
       if (null == provider) {
          return;
       }

       synchronized (SYNC_LOCK) {

           geoSourceProvider = provider;

           // Later calls only swap the provider; the modifier is added to the registry once.
           if (!eventTrackingModifierSet) {
               EventModifierRegistry.addModifier(new GeoEventModifier());
               eventTrackingModifierSet = true;
           }

       }

    }


    public static void refresh() {
        synchronized (SYNC_LOCK) {

            if (null == geoSourceProvider) {
                return;
            }

            // Runs with the lock held, so other calls into this class wait while the refresh
            // blocks.
            geoSourceProvider.refresh();

        }
    }


    public static String getPublicIp() {
        synchronized (SYNC_LOCK) {

            if (null == geoSourceProvider) {
                // Without a provider this returns a fixed lookup string in place of an IP.
                return StringLookup.lookupStringFlagged("19061");
            }

            return geoSourceProvider.getPublicIp();
        }
    }


    public static String getSourceName() {
        synchronized (SYNC_LOCK) {

            if (null == geoSourceProvider) {
                return StringLookup.lookupStringFlagged("19062");
            }

            return geoSourceProvider.getSourceName();
        }
    }





    /**
     * Modifies and returns the same object. Null input, or no provider, passes through unchanged.
     */
    @Override
    public JSONObject updateEventDetails(JSONObject eventDetails) {

        if (null == eventDetails) {
            return eventDetails;
        }

        synchronized (SYNC_LOCK) {

            // if there is no source, leave the event details unchanged
            if (null == geoSourceProvider) {
                return eventDetails;
            }


            // A JSONException stops further updates, but changes already made stay and the details
            // are still returned.
            try {


                if (eventDetails.has(StringLookup.lookupStringFlagged("19063"))) {

                    String currentValue = eventDetails.getString(StringLookup.lookupStringFlagged("19064"));

                    if (!geoSourceProvider.isGeoSourceInitializedValue(currentValue) || currentValue.equals(StringLookup.lookupStringFlagged("19065"))) {
                        // Re-entering SYNC_LOCK here is allowed because Java monitors are
                        // reentrant.
                        String publicIP = getPublicIp();
                        eventDetails.put(StringLookup.lookupStringFlagged("19066"), publicIP);
                    }

                }


                if (eventDetails.has(StringLookup.lookupStringFlagged("19067"))) {

                    String currentValue = eventDetails.getString(StringLookup.lookupStringFlagged("19068"));

                    if (null == currentValue || currentValue.equals(StringLookup.lookupStringFlagged("19069"))) {
                        String sourceName = getSourceName();
                        eventDetails.put(StringLookup.lookupStringFlagged("19070"), sourceName);
                    }


                }




            } catch (JSONException e) {
                // nothing to do
            }

        }

        return eventDetails;
    }
}

package app.geo;

/**
 * Obtains Geolocation data from any arbitrary source.
 */
public interface GeoSourceProvider {


    /**
     * True when value counts as a result this source has already produced.
     */
    boolean isGeoSourceInitializedValue(String value);

   /**
     * Requests that the GeoLocation data be refreshed from the source.<br><br>
     * May block calling thread.
     */
    void refresh();

    /**
     * Gets the public IP, as most recently refreshed.
     */
    String getPublicIp();

    /**
     * Gets the name of the GeoSource.
     */
    String getSourceName();


}

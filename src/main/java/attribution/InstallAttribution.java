package attribution;

/**
 * The attribution of this install, as the tracker holds it.
 */
public interface InstallAttribution {
    /**
     * True once the attribution has been retrieved from the attribution service.
     */
    boolean isRetrieved();
}

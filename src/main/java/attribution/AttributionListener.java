package attribution;

import androidx.annotation.NonNull;

/**
 * Receives the install attribution once the tracker has retrieved it.
 */
public interface AttributionListener {
    void handleResult(@NonNull InstallAttribution installAttribution);
}

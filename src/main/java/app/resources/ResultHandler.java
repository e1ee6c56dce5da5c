/*
 * Passes every install attribution result delivered to this AttributionListener straight to
 * MainActivityViewModel.acceptAttribution, holding no state itself.
 */
package app.resources;

import attribution.AttributionListener;
import attribution.InstallAttribution;

public final class ResultHandler implements AttributionListener {
    @Override // attribution.AttributionListener
    public final void handleResult(InstallAttribution installAttribution) {
        MainActivityViewModel.acceptAttribution(installAttribution);
    }
}

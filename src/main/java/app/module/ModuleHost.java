/*
 * Adds a start call and a deprecated settings getter to ModuleContext.
 */
package app.module;

import app.attribution.InstallAttribution;

public interface ModuleHost extends ModuleContext {
    @Deprecated
    InstallAttribution getSettings();

    void start();

}

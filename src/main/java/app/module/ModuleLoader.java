/*
 * Steps that load optional module configurations, queries that merge them into a settings array or
 * an id string, and hooks that attach log and engagement controllers.
 */
package app.module;

import app.json.CounterBag;
import app.payload2.PayloadSource;

public interface ModuleLoader {
    void loadCoreConfig();

    void loadR8Config();

    void loadAttributionConfig();

    void loadDatapointConfig();

    void loadLegacyReferrerConfig();

    CounterBag buildSettings();

    String getConfigIds();

    void setBaseConfig(PayloadSource baseConfig);

    void registerLogService(LogController logService);

    void registerEngagement(EngagementController engagementController);
}

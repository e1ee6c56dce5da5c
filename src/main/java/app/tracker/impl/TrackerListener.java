/*
 * Combined host type that joins the module, log and engagement host roles; Tracker implements it,
 * and Tracker.create returns it.
 */
package app.tracker.impl;

import app.module.EngagementHost;
import app.module.LogHost;
import app.module.ModuleHost;

public interface TrackerListener
        extends ModuleHost,
        LogHost,
        EngagementHost {}

/*
 * Answers the home page's feature checks and keeps its section and lifecycle listeners. The
 * call-button and trending checks return true outright; only the Klarna check reads the
 * FeatureConfig passed in at construction.
 */
package com.brabebex.androidapp2.handlers;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's settings (the call button, trending products, Klarna's messaging: all on here) and the listeners
 * of its sections and life.
 */
public class HomeSettings {

    /**
     * Must not be null, because isKlarnaEnabled calls it with no check.
     */
    private final FeatureConfig config;
    private final List<HomeCallbacks.HomeSectionListener> sectionListeners = new ArrayList<>();
    private final List<HomeCallbacks.HomeLifecycleListener> lifecycleListeners = new ArrayList<>();

    public HomeSettings(FeatureConfig config) {
        this.config = config;
    }

    public boolean isCallButtonEnabled() {
        return true;
    }

    public boolean isTrendingEnabled() {
        return true;
    }

    public boolean isKlarnaEnabled() {
        return config.isKlarnaEnabled();
    }

    public void addSectionListener(HomeCallbacks.HomeSectionListener listener) {
        // The contains check uses equals, so adding the same listener twice leaves one entry, in
        // first-added order.
        if (!sectionListeners.contains(listener)) {
            sectionListeners.add(listener);
        }
    }

    public void addLifecycleListener(HomeCallbacks.HomeLifecycleListener listener) {
        if (!lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }
}

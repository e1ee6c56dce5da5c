/*
 * Probes for optional module classes by name and keeps each valid one as a PayloadSource in its
 * own field, leaving the field null when the module is absent. The load, register and
 * setBaseConfig calls each fill one field and may run in any order; getConfigIds and buildSettings
 * then read all eight fields in one fixed order, so their output reflects whatever has been loaded
 * so far. The register calls also find the module's controller-aware singleton by reflection and
 * hand it the given controller. Interface methods are synchronized on the instance, so loading and
 * reading do not interleave.
 */
package app.module;

import android.content.Context;

import app.json.CounterBag;
import app.json.JsonArrayFactory;
import app.payload2.PayloadSource;
import app.payload2.PayloadSources;
import app.reflect.ReflectionCompat;
import app.strings.StringLookup;
import app.util2.BitmaskUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Registry that holds the optional modules (engagement, referrer, datapoint network, etc.)
 * in a single place.
 */
public final class ModuleRegistry implements ModuleLoader {

    public final Context context;
    /**
     * Each source starts null and is replaced only by a valid source from its load step; an
     * invalid result never clears a value set earlier.
     */
    public PayloadSource baseConfig = null;
    public PayloadSource sessionConfig = null;
    public PayloadSource engagementConfig = null;
    public PayloadSource datapointConfig = null;
    public PayloadSource legacyReferrerConfig = null;
    public PayloadSource attributionConfig = null;
    public PayloadSource engagementModule = null;
    public PayloadSource r8Config = null;

    public ModuleRegistry(final Context context) {
        this.context = context;
    }

    public static ModuleLoader create(final Context context) {
        return new ModuleRegistry(context);
    }

    @Override
    public synchronized void registerLogService(
            final LogController logService
    ) {
        // The controller is attached whether or not the configuration class below is found.
        attachLogController(logService);
        final PayloadSource configSstrategyModule = PayloadSources.fromClassName(context, "f42acb252.y7e03f144.hd3e3725f.ea7061290.o2c4a78c3");
        if (configSstrategyModule.isValid()) {
            // Stored in attributionConfig, while loadAttributionConfig fills sessionConfig.
            this.attributionConfig = configSstrategyModule;
        }
    }

    @Override
    public synchronized void registerEngagement(
            final EngagementController engagementController
    ) {
        // As with the log controller, attaching does not depend on the configuration being valid.
        attachEngagementController(engagementController);
        final PayloadSource engagementModule = PayloadSources.fromClassName(context, "com.kochava.tracker.engagement.BuildConfig");
        if (engagementModule.isValid()) {
            this.engagementModule = engagementModule;
        }
    }

    @Override
    public synchronized void loadCoreConfig() {
        final PayloadSource core = PayloadSources.fromClassName(context, StringLookup.lookupStringFlagged("4611"));
        if (core.isValid()) {
            // The core configuration is kept in engagementConfig.
            this.engagementConfig = core;
        }
    }

    @Override
    public synchronized String getConfigIds() {
        // Ids are appended per non-null source in field order and duplicates are not removed here;
        // with nothing loaded an empty list is converted.
        final List<Integer> ids = new ArrayList<>();
        if (baseConfig != null) {
            ids.addAll(baseConfig.getIds());
        }
        if (sessionConfig != null) {
            ids.addAll(sessionConfig.getIds());
        }
        if (engagementConfig != null) {
            ids.addAll(engagementConfig.getIds());
        }
        if (datapointConfig != null) {
            ids.addAll(datapointConfig.getIds());
        }
        if (legacyReferrerConfig != null) {
            ids.addAll(legacyReferrerConfig.getIds());
        }
        if (attributionConfig != null) {
            ids.addAll(attributionConfig.getIds());
        }
        if (engagementModule != null) {
            ids.addAll(engagementModule.getIds());
        }
        if (r8Config != null) {
            ids.addAll(r8Config.getIds());
        }
        return BitmaskUtils.toBitmaskString(ids);
    }

    @Override
    public synchronized void loadLegacyReferrerConfig() {
        final PayloadSource legacy = PayloadSources.fromClassName(context, "com.kochava.tracker.legacyreferrer.BuildConfig");
        if (legacy.isValid()) {
            this.legacyReferrerConfig = legacy;
        }
    }

    @Override
    public synchronized void loadR8Config() {
        final PayloadSource r8Config = PayloadSources.fromClassName(context, "com.kochava.tracker.r8config.BuildConfig");
        if (r8Config.isValid()) {
            this.r8Config = r8Config;
        }
    }

    @Override
    public synchronized void loadAttributionConfig() {
        final PayloadSource attribution = PayloadSources.fromClassName(context, "f42acb252.y7e03f144.y95b73596.o2c4a78c3");
        if (attribution.isValid()) {
            // Kept in sessionConfig, not attributionConfig.
            this.sessionConfig = attribution;
        }
    }

    @Override
    public synchronized void setBaseConfig(final PayloadSource baseConfig) {
        // An invalid source is ignored and the earlier base kept; a null argument throws
        // NullPointerException here.
        if (baseConfig.isValid()) {
            this.baseConfig = baseConfig;
        }
    }

    @Override
    public synchronized CounterBag buildSettings() {
        // Destinations are added with true in the same field order as getConfigIds; with nothing
        // loaded the array stays empty.
        final CounterBag settings = JsonArrayFactory.empty();
        if (baseConfig != null) {
            settings.add(baseConfig.getDestination(), true);
        }
        if (sessionConfig != null) {
            settings.add(sessionConfig.getDestination(), true);
        }
        if (engagementConfig != null) {
            settings.add(engagementConfig.getDestination(), true);
        }
        if (datapointConfig != null) {
            settings.add(datapointConfig.getDestination(), true);
        }
        if (legacyReferrerConfig != null) {
            settings.add(legacyReferrerConfig.getDestination(), true);
        }
        if (attributionConfig != null) {
            settings.add(attributionConfig.getDestination(), true);
        }
        if (engagementModule != null) {
            settings.add(engagementModule.getDestination(), true);
        }
        if (r8Config != null) {
            settings.add(r8Config.getDestination(), true);
        }
        return settings;
    }

    @Override
    public synchronized void loadDatapointConfig() {
        final PayloadSource datapoint = PayloadSources.fromClassName(context, "com.kochava.tracker.datapointnetwork.BuildConfig");
        if (datapoint.isValid()) {
            this.datapointConfig = datapoint;
        }
    }

    /**
     * Any failure, whether the class or method is missing or the call throws, yields null, which
     * callers treat the same as an absent module.
     */
    public Object invokeStatic(final String className) {
        // Calls a static no-argument method, looked up by name, on the named class.
        try {
            final Class<?> clazz = ReflectionCompat.classForName(className);
            final Method method = ReflectionCompat.getMethod(clazz, StringLookup.lookupStringFlagged("4612"));
            // A null receiver works only for a static method; an instance method throws
            // NullPointerException and lands in the catch.
            return method.invoke(null);
        } catch (final Throwable ignored) {
            return null;
        }
    }

    public void attachEngagementController(final EngagementController engagementController) {
        // With no module instance the controller is silently not attached.
        final ControllerAware aware = findEngagementController();
        if (aware == null) {
            return;
        }
        aware.setController(engagementController);
    }

    public void attachLogController(final LogController logController) {
        final ControllerAware aware = findLogController();
        if (aware == null) {
            return;
        }

        aware.setController(logController);
    }

    public ControllerAware findEngagementController() {
        final Object instance = invokeStatic("com.kochava.tracker.engagement.Engagement");
        // Covers both a null result from invokeStatic and an object of another type.
        if (!(instance instanceof ControllerAware)) {
            return null;
        }
        try {
            return (ControllerAware) instance;
        } catch (final Throwable ignored) {
            return null;
        }
    }

    public ControllerAware findLogController() {
        // Same lookup as findEngagementController, for the log module's class.
        final Object instance = invokeStatic("f42acb252.y7e03f144.hd3e3725f.ea7061290.u5565bfc3");
        if (!(instance instanceof ControllerAware)) {
            return null;
        }
        try {
            return (ControllerAware) instance;
        } catch (final Throwable ignored) {
            return null;
        }
    }
}

/*
 * Aggregates fourteen independent configuration sections into one immutable object. fromJson pulls
 * each section's nested dictionary by key and hands it to that section's own parser, and toJson
 * reverses the walk. Sections parsed through fromSettings are written back through toSettings, and
 * the rest pair fromJson with toJson. The default constructor asks every section for its default,
 * which is what create returns. Getters return the stored section instances directly, with no
 * copying.
 */
package app.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.Dictionary;
import app.json.JsonDictionary;
import app.strings.StringLookup;

public final class RemoteConfig implements RemoteConfigSource {
    /**
     * Each field holds one section and is final, so a changed setting needs a new RemoteConfig,
     * for example one built by fromJson.
     */
    public final AttributionConfig attribution;
    public final ConfigSection config;
    public final DeeplinkConfig deeplinks;
    public final GeneralConfig general;
    public final HuaweiReferrerConfig huaweiReferrer;
    public final ResendConfigSource install;
    public final InstallReferrerConfig installReferrer;
    public final DeeplinkConfigSource instantApps;
    public final TrackingConfigSource networking;
    public final PrivacyConfigSource privacy;
    public final PushNotificationsConfig pushNotifications;
    public final SamsungReferrerConfig samsungReferrer;
    public final SessionsConfig sessions;
    /**
     * Built by ReferrerSourcesConfig; it is one of the four sections converted with fromSettings
     * and toSettings.
     */
    public final ReferrerSourcesConfigSource metaReferrer;

    @NonNull
    public static RemoteConfigSource create() {
        return new RemoteConfig();
    }

    /**
     * Parses each section independently: no parser reads another's result, so the order of these
     * statements carries no dependency.
     */
    @NonNull
    public static RemoteConfigSource fromJson(@NonNull final Dictionary object) {
        // The attribution key is resolved through StringLookup, as are the install and
        // push-notification keys below; the other keys are literals.
        final AttributionConfig attribution = RemoteConfigFactory.fromJson(object.getDictionary(StringLookup.lookupStringFlagged("3854"), true));
        final ConfigSection config = ConfigFactory.fromJson(object.getDictionary("config", true));
        final DeeplinkConfig deeplinks = DeeplinkFactory.fromJson(object.getDictionary("deeplinks", true));
        final GeneralConfig general = GeneralFactory.fromJson(object.getDictionary("general", true));
        final HuaweiReferrerConfig huaweiReferrer = HuaweiReferrerFactory.fromJson(object.getDictionary("huawei_referrer", true));
        // Install is one of the sections that is built with fromSettings rather than fromJson.
        final ResendConfigSource install = ResendConfig.fromSettings(object.getDictionary(StringLookup.lookupStringFlagged("3855"), true));
        final InstallReferrerConfig installReferrer = InstallReferrerFactory.fromJson(object.getDictionary("install_referrer", true));
        final DeeplinkConfigSource instantApps = DeeplinkConfig2.fromSettings(object.getDictionary("instant_apps", true));
        final TrackingConfigSource networking = TrackingConfig.fromSettings(object.getDictionary("networking", true));
        // Privacy parsing goes one level deeper, into profiles, string lists and a nested consent
        // dictionary, all inside the privacy object.
        final PrivacyConfigSource privacy = PrivacyConfig.fromJson(object.getDictionary("privacy", true));
        final PushNotificationsConfig pushNotifications = PushNotificationsFactory.fromJson(object.getDictionary(StringLookup.lookupStringFlagged("3856"), true));
        final SamsungReferrerConfig samsungReferrer = SamsungReferrerFactory.fromJson(object.getDictionary("samsung_referrer", true));
        final SessionsConfig sessions = SessionsFactory.fromJson(object.getDictionary("sessions", true));
        final ReferrerSourcesConfigSource metaReferrer = ReferrerSourcesConfig.fromSettings(object.getDictionary("meta_referrer", true));
        // Argument order must follow the constructor's parameter list exactly, since each section
        // is identified by its position.
        return new RemoteConfig(attribution, config, deeplinks, general, huaweiReferrer, install, installReferrer, instantApps, networking, privacy, pushNotifications, samsungReferrer, sessions, metaReferrer);
    }

    @Override
    @AnyThread
    @NonNull
    public TrackingConfigSource getNetworking() {
        // Returns the stored section itself rather than a copy, so any state inside it is shared
        // with every caller.
        return this.networking;
    }

    @Override
    @AnyThread
    @NonNull
    public PushNotificationsConfig getPushNotifications() {
        return this.pushNotifications;
    }

    /**
     * Writes all fourteen sections, each through its own toJson or toSettings. Some keys are
     * literal and some come from StringLookup, matching how fromJson mixes them.
     */
    @Override
    @AnyThread
    @NonNull
    public Dictionary toJson() {
        final Dictionary object = JsonDictionary.empty();
        object.putDictionary("attribution", this.attribution.toJson());
        // The config, installReferrer and samsungReferrer sections are written under keys from
        // StringLookup.
        final Dictionary configDictionary = this.config.toJson();
        object.putDictionary(StringLookup.lookupStringFlagged("3857"), configDictionary);
        object.putDictionary("deeplinks", this.deeplinks.toJson());
        object.putDictionary("general", this.general.toJson());
        object.putDictionary("huawei_referrer", this.huaweiReferrer.toJson());
        // Install, instantApps, networking and metaReferrer serialize through toSettings,
        // mirroring the fromSettings calls that built them.
        object.putDictionary("install", this.install.toSettings());
        final Dictionary installReferrerDictionary = this.installReferrer.toJson();
        object.putDictionary(StringLookup.lookupStringFlagged("3858"), installReferrerDictionary);
        object.putDictionary("instant_apps", this.instantApps.toSettings());
        object.putDictionary("networking", this.networking.toSettings());
        // Privacy's toJson nests its own consent dictionary, so that entry ends up two levels
        // below this object.
        object.putDictionary("privacy", this.privacy.toJson());
        object.putDictionary("push_notifications", this.pushNotifications.toJson());
        final Dictionary samsungReferrerDictionary = this.samsungReferrer.toJson();
        object.putDictionary(StringLookup.lookupStringFlagged("3859"), samsungReferrerDictionary);
        object.putDictionary("sessions", this.sessions.toJson());
        object.putDictionary("meta_referrer", this.metaReferrer.toSettings());
        return object;
    }

    @Override
    @AnyThread
    @NonNull
    public ResendConfigSource getInstall() {
        return this.install;
    }

    @Override
    @AnyThread
    @NonNull
    public HuaweiReferrerConfig getHuaweiReferrer() {
        return this.huaweiReferrer;
    }

    @Override
    @AnyThread
    @NonNull
    public AttributionConfig getAttribution() {
        return this.attribution;
    }

    @Override
    @AnyThread
    @NonNull
    public SamsungReferrerConfig getSamsungReferrer() {
        return this.samsungReferrer;
    }

    @Override
    @AnyThread
    @NonNull
    public ReferrerSourcesConfigSource getMetaReferrer() {
        return this.metaReferrer;
    }

    @Override
    @AnyThread
    @NonNull
    public InstallReferrerConfig getInstallReferrer() {
        return this.installReferrer;
    }

    @Override
    @AnyThread
    @NonNull
    public DeeplinkConfigSource getInstantApps() {
        return this.instantApps;
    }

    @Override
    @AnyThread
    @NonNull
    public ConfigSection getConfig() {
        return this.config;
    }

    @Override
    @AnyThread
    @NonNull
    public GeneralConfig getGeneral() {
        return this.general;
    }

    @Override
    @AnyThread
    @NonNull
    public DeeplinkConfig getDeeplinks() {
        // getDeeplinks returns the concrete DeeplinkConfig, while getInstantApps returns the
        // DeeplinkConfigSource interface built by DeeplinkConfig2.
        return this.deeplinks;
    }

    @Override
    @AnyThread
    @NonNull
    public SessionsConfig getSessions() {
        return this.sessions;
    }

    @Override
    @AnyThread
    @NonNull
    public PrivacyConfigSource getPrivacy() {
        return this.privacy;
    }

    /**
     * Stores all fourteen sections by reference, in the order fromJson passes them.
     */
    public RemoteConfig(@NonNull AttributionConfig attribution, @NonNull ConfigSection config, @NonNull DeeplinkConfig deeplinks, @NonNull GeneralConfig general, @NonNull HuaweiReferrerConfig huaweiReferrer, @NonNull ResendConfigSource install, @NonNull InstallReferrerConfig installReferrer, @NonNull DeeplinkConfigSource instantApps, @NonNull TrackingConfigSource networking, @NonNull PrivacyConfigSource privacy, @NonNull PushNotificationsConfig pushNotifications, @NonNull SamsungReferrerConfig samsungReferrer, @NonNull SessionsConfig sessions, @NonNull ReferrerSourcesConfigSource metaReferrer) {
        super();
        this.attribution = attribution;
        this.config = config;
        this.deeplinks = deeplinks;
        this.general = general;
        this.huaweiReferrer = huaweiReferrer;
        this.install = install;
        this.installReferrer = installReferrer;
        this.instantApps = instantApps;
        this.networking = networking;
        this.privacy = privacy;
        this.pushNotifications = pushNotifications;
        this.samsungReferrer = samsungReferrer;
        this.sessions = sessions;
        this.metaReferrer = metaReferrer;
    }

    /**
     * Each section comes from its own createDefault, so the default config is a composite of
     * section defaults, including PrivacyConfig's empty lists and all-false consent flags.
     */
    public RemoteConfig() {
        super();
        this.attribution = RemoteConfigFactory.createDefault();
        this.config = ConfigFactory.createDefault();
        this.deeplinks = DeeplinkFactory.createDefault();
        this.general = GeneralFactory.createDefault();
        this.huaweiReferrer = HuaweiReferrerFactory.createDefault();
        this.install = ResendConfig.createDefault();
        this.installReferrer = InstallReferrerFactory.createDefault();
        this.instantApps = DeeplinkConfig2.createDefault();
        this.networking = TrackingConfig.createDefault();
        this.privacy = PrivacyConfig.createDefault();
        this.pushNotifications = PushNotificationsFactory.createDefault();
        this.samsungReferrer = SamsungReferrerFactory.createDefault();
        this.sessions = SessionsFactory.createDefault();
        this.metaReferrer = ReferrerSourcesConfig.createDefault();
    }
}

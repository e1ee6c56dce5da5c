/*
 * Read-only access to the fourteen configuration sections, one getter per section, plus toJson for
 * writing the whole set back to a Dictionary. RemoteConfig implements it by returning its stored
 * section objects.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.Dictionary;

public interface RemoteConfigSource {
    @NonNull
    TrackingConfigSource getNetworking();

    @NonNull
    PushNotificationsConfig getPushNotifications();

    @NonNull
    Dictionary toJson();

    @NonNull
    ResendConfigSource getInstall();

    @NonNull
    HuaweiReferrerConfig getHuaweiReferrer();

    @NonNull
    AttributionConfig getAttribution();

    @NonNull
    SamsungReferrerConfig getSamsungReferrer();

    @NonNull
    ReferrerSourcesConfigSource getMetaReferrer();

    @NonNull
    InstallReferrerConfig getInstallReferrer();

    @NonNull
    DeeplinkConfigSource getInstantApps();

    @NonNull
    ConfigSection getConfig();

    @NonNull
    GeneralConfig getGeneral();

    @NonNull
    DeeplinkConfig getDeeplinks();

    @NonNull
    SessionsConfig getSessions();

    @NonNull
    PrivacyConfigSource getPrivacy();
}

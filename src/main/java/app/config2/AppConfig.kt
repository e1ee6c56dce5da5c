package app.config2

/**
 * Holds only read-only properties. Each implementation decides where its values come from.
 */
interface AppConfig {
    val applicationId: String
    val applicationInfo: ApplicationInfo
    val isUseAuthentication: Boolean
    val isDebug: Boolean
    val is18F: Boolean
}

/** The settings are injected under this name too. */
typealias SharedConfig = AppConfig

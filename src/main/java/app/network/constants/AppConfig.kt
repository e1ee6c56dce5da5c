/*
 * Declares read-only settings, including two base URLs, that implementations must supply.
 */
package app.network.constants

interface AppConfig {
    val env: String
    val sourceApp: String
    val device: String
    val brand: String
    val keyCartBaseUrl: String
    val apolloServerUrl: String
}

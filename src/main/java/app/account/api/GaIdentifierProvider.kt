/*
 * Suspending calls that fetch, and possibly store, GA installation and session identifiers.
 */
package app.account.api

interface GaIdentifierProvider {
    suspend fun getAndSetGAInstallationId(): String?
    suspend fun getAndSetGASessionId(): String?
    suspend fun checkAndGetSessionAndInstallationID(): Boolean
}

package app.account.api

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations

import kotlinx.coroutines.tasks.await

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClickstreamAttributeProvider :  GaIdentifierProvider, KoinComponent {

    private val firebaseAnalytics by inject<FirebaseAnalytics>()
    private var _cachedSessionId: String? = null
    private var _cachedInstallationId: String? = null
    /**
     * Obtains the Firebase installation ID, fetching and caching it when no non-empty value is cached yet.
     */
    override suspend fun getAndSetGAInstallationId(): String? {
        // Only a non-empty ID is kept, so an empty result is fetched again on the next call.
        if (_cachedInstallationId.isNullOrEmpty()) {
            val installationId = FirebaseInstallations.getInstance().id
            _cachedInstallationId = installationId.await()
        }

        return _cachedInstallationId
    }

    /**
     * Obtains the Google Analytics Session ID from [firebaseAnalytics], fetching and caching it when the cached value is blank.
     */
    override suspend fun getAndSetGASessionId(): String? {
        // The session ID is fetched as a number and cached as its string form.
        if (_cachedSessionId.isNullOrBlank()) {
            val sessionId = firebaseAnalytics.sessionId
            _cachedSessionId = sessionId.await()?.toString()
        }

        return _cachedSessionId
    }

    /**
     * Returns true if both the GA Session ID and Installation ID are nonempty, false otherwise.
     */
    override suspend fun checkAndGetSessionAndInstallationID(): Boolean {
        // The session ID is checked first, so the installation ID is never fetched when the
        // session ID is missing.
        val sessionId = getAndSetGASessionId()

        if (sessionId.isNullOrEmpty()) {
            return false
        }

        val installationId = getAndSetGAInstallationId()
        return installationId.isNullOrEmpty().not()
    }

}

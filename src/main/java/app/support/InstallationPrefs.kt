/*
 * Keeps an installation UUID and a first-time-use flag in SharedPreferences. The UUID is resolved
 * once, lazily, and a new one is generated and saved when none is stored or the stored one cannot
 * be parsed.
 */
package app.support

import android.content.SharedPreferences
import androidx.core.content.edit
import app.broadcast.PreferencesReader
import app.strings.StringLookup
import java.util.UUID

class InstallationPrefs(

    private val prefs: SharedPreferences

) : InstallationStore {

    /**
     * Lazy, so the preference read and any write happen only on first access, and later accesses
     * reuse that value.
     */
    override val installationUuid: UUID by lazy {
        getOrGenerateInstallationUid()
    }


    private fun getOrGenerateInstallationUid(): UUID {
        try {
            PreferencesReader.getString(prefs, "installationUid", null)?.let {
                // A malformed stored string throws IllegalArgumentException here, which falls
                // through to generate a new UUID and overwrite the stored one.
                return UUID.fromString(it)
            }
        } catch (e: IllegalArgumentException) {
            // just continue below
        }

        val newId = UUID.randomUUID()
        prefs.edit {
            putString("installationUid", newId.toString())
        }
        return newId
    }

    /**
     * Returns true when no value has been stored.
     */
    override fun isFtue(): Boolean = prefs.getBoolean("isFtue", true)

    override fun setFtue(value: Boolean) {
        prefs.edit {
            putBoolean(StringLookup.lookupStringFlagged("11918"), value)
        }
    }
}

/*
 * Gives the app a SharedPreferences store encrypted under a master key held in the keystore.
 * Creation opens the file named from the application id plus a looked-up suffix, then moves over
 * any entries from the older plain file named by the application id alone. A security or I/O
 * failure triggers recovery: the file, its entries and the master key are wiped and one more
 * attempt is made. If that attempt also fails, a plain file under the same name is opened instead.
 */
package app.prefs.encrypted

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Last-resort store: it uses the same file name as the encrypted store but is opened without
 * encryption, so its values are written in plain form.
 */
private fun getNonEncryptedSharedPreference(
    applicationContext: Application,
    sharedConfig: app.config2.SharedConfig,
): android.content.SharedPreferences {
    return applicationContext.getSharedPreferences(
        getSharedPreferenceFileName(sharedConfig),
        android.content.Context.MODE_PRIVATE,
    )
}

/**
 * Appending the suffix keeps this file apart from the legacy file named by applicationId alone.
 * Reset builds its .xml path from this same name.
 */
private fun getSharedPreferenceFileName(sharedConfig: app.config2.SharedConfig): String =
    sharedConfig.applicationId + app.strings.StringLookup.lookupStringFlagged(
        "7473"
    )

/**
 * Security and I/O failures on this single retry end in the plain store, not in an exception.
 */
private fun createOrRecoverPreferences(
    applicationContext: Application,
    sharedConfig: app.config2.SharedConfig,
): android.content.SharedPreferences {
    // deleting the keystore backed storage makes a new key get created
    // on the next attempt.
    resetEncryptedPreferences(applicationContext, sharedConfig)

    return try {
        createEncryptedPreferences(applicationContext, sharedConfig)
    } catch (e: java.security.GeneralSecurityException) {
        e.printStackTrace()
        // No migration runs on this path, so the entries in the legacy applicationId file stay
        // where they are.
        getNonEncryptedSharedPreference(applicationContext, sharedConfig)
    } catch (e: java.io.IOException) {
        e.printStackTrace()
        getNonEncryptedSharedPreference(applicationContext, sharedConfig)
    }
}

/**
 * Each step is best-effort: any Exception is printed and swallowed, so the retry in
 * createOrRecoverPreferences still goes ahead.
 */
private fun resetEncryptedPreferences(
    context: android.content.Context,
    sharedConfig: app.config2.SharedConfig,
) {
    try {
        val sharedPrefs =
            java.io.File(context.filesDir.parent + "/shared_prefs/${getSharedPreferenceFileName(sharedConfig)}.xml")
        // the stored preferences are cleared as well before the file and the master key are removed.
        clearLegacyPreferences(context, sharedConfig)
        if (sharedPrefs.exists()) {
            sharedPrefs.delete()
        }
        val  keyStore = java.security.KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // This alias is MasterKey's default, so deleting it forces createEncryptedPreferences to
        // generate a fresh key.
        keyStore.deleteEntry("_androidx_security_master_key_")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Copies the entries from the legacy file into the encrypted store and then empties the legacy
 * file, so later calls find nothing to copy.
 */
private fun migrateToEncrypted(
    applicationContext: Application,
    sharedConfig: app.config2.SharedConfig,
    encryptedSharedPreferences: android.content.SharedPreferences,
) {
    val legacySharedPreferences =
        applicationContext.getSharedPreferences(sharedConfig.applicationId, android.content.Context.MODE_PRIVATE)
    if (legacySharedPreferences.all.isNotEmpty()) {
        val editor = encryptedSharedPreferences.edit()
        for ((key, value) in legacySharedPreferences.all) {
            // A null value matches String? and goes through putString. Set elements are turned
            // into strings with toString. Any other type throws IllegalStateException, which
            // neither caller catches.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is String? -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
                else -> throw IllegalStateException("unsupported type for shared preferences migration")
            }
        }
        // Nothing is applied until the loop finishes, so a throw part-way leaves the legacy data
        // in place. The copy is applied before the legacy file is cleared.
        editor.apply()
        legacySharedPreferences.edit().clear().apply()
    }
}

private fun clearLegacyPreferences(
    context: android.content.Context,
    sharedConfig: app.config2.SharedConfig,
) {
    context
        .getSharedPreferences(getSharedPreferenceFileName(sharedConfig), android.content.Context.MODE_PRIVATE)
        .edit()
        .clear()
        .apply()
}

private fun createEncryptedPreferences(
    applicationContext: Application,
    sharedConfig: app.config2.SharedConfig,
): android.content.SharedPreferences {
    val keyGenParameterSpec =
        MasterKey
            .Builder(applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    // Key names use AES256_SIV, which is deterministic, so a given name always maps to the same
    // stored key. Values use AES256_GCM.
    val sharedPreferences =
        EncryptedSharedPreferences.create(
            applicationContext,
            getSharedPreferenceFileName(sharedConfig),
            keyGenParameterSpec,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    // Migration runs on every successful creation, including the retry.
    migrateToEncrypted(applicationContext, sharedConfig, sharedPreferences)
    return sharedPreferences
}

private const val KEYSTORE_PROVIDER = "AndroidKeyStore"

private const val SHARED_PREFERENCE_FILE_NAME = "encrypted_preferences"

/**
 * Provides preferences encrypted with a master key that is kept in the Android KeyStore.
 *
 * If they cannot be created, the stored preferences and the master key are deleted and creation
 * is tried once more; should that fail as well, non-encrypted preferences are returned instead.
 */
fun getEncryptedPreferences(
    context: Application,
    sharedConfig: app.config2.SharedConfig,
): android.content.SharedPreferences =
    try {
        createEncryptedPreferences(context, sharedConfig)
    } catch (e: GeneralSecurityException) {
        // reset the key and retry, falling back to non-encrypted preferences.
        createOrRecoverPreferences(context, sharedConfig)
    } catch (e: IOException) {
        // Both exception types lead to the same recovery. Any other exception, such as the one
        // thrown during migration, reaches the caller.
        createOrRecoverPreferences(context, sharedConfig)
    }

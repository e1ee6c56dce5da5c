package app.core

import sdk.core.StorageProvider
import sdk.core.storage.StorageKeys
import org.json.JSONObject

/**
 * Sets the value for a storage key to [JSONObject.NULL].
 *
 * @param storageProvider A [StorageProvider] instance.
 * @param key The key to set the value for. This key will be run through [StorageKeys.encode].
 */
public fun NullValueWriter(storageProvider: StorageProvider, key: String) {
  val storage = storageProvider.openStorage()
  // Locks on the storage object so writers sharing that lock cannot interleave.
  synchronized(lock = storage) {
    // Stores JSONObject.NULL under the encoded key rather than removing it.
    storage.put(key = StorageKeys.encode(value = key), value = JSONObject.NULL)
  }
}

/*
 * Creates the image loader's on-disk LRU cache in a fixed folder under the app's cache directory.
 * It takes the loader's disk cache lock, stores the new cache and then clears the starting flag.
 * Any exception is logged and swallowed, which leaves the starting flag unchanged.
 */
package app.core

import android.content.Context
import sdk.core.images.ImageLoader
import sdk.core.logging.Logger
import java.io.File
import kotlin.concurrent.withLock

class ImageLruCacheInitializer(
    private val context: Context,
    private val cache: ImageLoader,
) {
    // Builds the on-disk LRU cache while holding the loader's disk cache lock.
    suspend fun initialize() {
        // The folder name is fixed, so every call targets the same cache location.
        val cacheDir = "${context.cacheDir.path}${File.separator}appboy.imageloader.lru.cache"
        val directory = File(cacheDir)
        cache.diskCacheLock().withLock {
            try {
                Logger.log(ImageLoader.logTag()) { "Initializing on-disk image cache." }
                cache.setDiskLruCache(DiskImageCache(directory))
                Logger.log(ImageLoader.logTag()) { "ImageLruCache on-disk initialized" }
                // This runs only after the cache has been stored, so a failure in the constructor
                // skips it.
                cache.setDiskCacheStarting(false)
            } catch (exception: Exception) {
                Logger.log(
                    ImageLoader.logTag(),
                    Logger.Priority.E,
                    exception,
                ) { "Encountered error initializing cache." }
            }
        }
    }
}

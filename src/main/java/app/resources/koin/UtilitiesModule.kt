package app.resources.koin

import app.prefs.encrypted.getEncryptedPreferences
import app.support.EventBus
import app.support.EventStream
import app.support.NetworkConnection
import app.support.dispatchers.CoroutineDispatchers
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.analytics.FirebaseAnalytics
import deeplink.DeepLinkResolver
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import java.io.File
import java.time.ZoneId

/**
 * The app-wide helpers. Context and Application come from androidContext(); EventStream is also
 * injected as DialogHost, its other name. The shared mapper reads the content's snake_case names;
 * the API clients copy it and set their own naming. The video cache is the hero's player's and the preload worker's. The CoroutineScope is the app's own, for work that outlives
 * a screen.
 */
val utilitiesModule = module {
    single { androidContext().resources }
    single<EventStream> { EventBus() }
    single<ObjectMapper> { jacksonObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false) }
    single { getEncryptedPreferences(androidApplication(), get()) }
    single { CoroutineDispatchers() }
    single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    single { NetworkConnection(androidContext()) }
    single {
        // Links in the content's markdown go through the app's own resolver: in-app links to their screen, others to
        // the web view or the browser.
        Markwon.builder(androidContext()).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.linkResolver(DeepLinkResolver(androidContext(), get()))
            }
        }).build()
    }
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single<ZoneId> { ZoneId.systemDefault() }
    // The videos' cache: the hero's player reads it, the preloading worker (ProgressReporter) fills it.
    single { SimpleCache(File(androidContext().cacheDir, "video"), LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), StandaloneDatabaseProvider(androidContext())) } bind Cache::class
}

/*
 * Builds a Koin module that wires the order screens' repositories to a Retrofit client pointed at
 * the local server. Its EventStream appends each emitted event to the caller's list. waitFor is a
 * separate polling helper that keeps running the main looper.
 */
package order.api

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Looper
import app.analytics.tracking.FeatureFlags
import app.analytics.tracking.FeatureFlags2
import app.payload.SdkFacade
import app.api.GuestTokenService
import app.api.OrderService
import app.main.helpers.events.UiEvent
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.FirebaseAnalyticsTracker
import app.testing.inMemoryUserProfiles
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.data.repository.profile.ProfileRepository
import com.example.app.core.data.repository.profile.ProfileRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer

/** The order screens' dependencies as the app joins them, with the order service on the local server; [events] records navigation. */
fun orderServiceTestModule(context: Context, scope: CoroutineScope, events: MutableList<UiEvent> = mutableListOf()): Module {
    // The feature flags are the Apptimize stand-in's settings file's, as at the app's start.
    SdkFacade.setup(context, "")
    // LocalServer.start gives the base URL; unknown JSON properties are ignored, so extra fields
    // in the server's answers don't fail decoding.
    val retrofit = Retrofit.Builder().baseUrl(LocalServer.start()).addConverterFactory(JacksonConverterFactory.create(
        jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES))).build()
    return module {
        // User profiles come from the in-memory module instead of real storage.
        includes(inMemoryUserProfiles())
        single<Context> { context }
        single<Resources> { context.resources }
        single<SharedPreferences> { context.getSharedPreferences("orders_test", Context.MODE_PRIVATE) }
        // Repositories get the caller's scope, so the caller decides when their coroutines end.
        single<CoroutineScope> { scope }
        // Both services are built from the one Retrofit client, so both call the local server.
        single<GuestTokenService> { retrofit.create(GuestTokenService::class.java) }
        single<OrderService> { retrofit.create(OrderService::class.java) }
        single<LoginRepository> { LoginRepositoryImpl() }
        single<ProfileRepository> { ProfileRepositoryImpl() }
        single<OrderApi> { OrderRepositoryImpl() }
        single<FeatureFlags> { FeatureFlags2() }
        single { FirebaseAnalytics.getInstance(context) }
        single<AnalyticsTracker> { FirebaseAnalyticsTracker() }
        // Navigation and other UI events land in the caller's list; asFlow gives null, so code
        // here that needs a flow of events gets none.
        single<EventStream> {
            object : EventStream {
                override fun emit(event: UiEvent) { events += event }
                override fun asFlow(): Flow<UiEvent>? = null
            }
        }
    }
}

/** Runs the main looper until [done] holds, for at most ten seconds. */
fun waitFor(done: () -> Boolean) {
    // Gives up after ten seconds without failing, so the caller must assert the condition
    // afterwards.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // Runs the tasks queued on the main looper, and the short sleep gives background threads
        // time to progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

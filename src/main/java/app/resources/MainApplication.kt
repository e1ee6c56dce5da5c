/*
 * Sets up the app process: it loads a native library when the class initializes, then onCreate
 * starts dependency injection, monitoring, animation, messaging, attribution and experiment SDKs
 * in a fixed order. Keys and identifiers for each SDK come from string resources. The Datadog RUM
 * session listener resolves a repository through Koin, so Koin has to start before any RUM session
 * can begin. Activity lifecycle callbacks are registered for both the Braze SDK and
 * ApplicationStateDataManager.
 */
package app.resources

import android.app.Application
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumSessionListener
import com.datadog.android.rum.tracking.NavigationViewTrackingStrategy
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.google.firebase.messaging.FirebaseMessaging
import app.payload.SdkFacade
import com.braze.BrazeActivityLifecycleCallbackListener as ActivityLifecycleTracker
import com.braze.Braze as SdkComponentHolder
import app.support.AppConstants
import app.support.ApplicationStateDataManager
import app.support.ButtonMerchantStore
import app.support.capitalizeFirstLetter
import app.tracker.AttributionTracker
import app.init.AppInitializer
import app.init.NativeLibraryLoader
import app.strings.StringLookup
import app.resources.koin.dataSourceModule
import app.bootstrap.koin.domainModule
import app.bootstrap.koin.createKoinApp as initKoin
import app.bootstrap.koin.repositoriesModule
import app.resources.koin.servicesModule
import app.resources.koin.utilitiesModule
import app.resources.koin.viewModelsModule
import app.core.repository.datadog.DataDogRepository as ErrorHandler
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

class MainApplication : Application() {

    companion object {
        /**
         * Runs when the class is first initialized, so the native library is loaded before any
         * instance exists and before onCreate.
         */
        init {
            NativeLibraryLoader.load()
        }
    }

    override fun onCreate() {
        // Called before super.onCreate(), ahead of every other setup step.
        AppInitializer.initialize(this)
        super.onCreate()

        // Koin starts first because the RUM session listener set up in setupDatadog calls
        // getKoin() whenever a session starts.
        setupKoin()
        setupDatadog()
        setupLottie()
        setupBraze()
        setupKochava()
        setupApptimize()
        registerLifecycleCallbacks()
        ButtonMerchantStore().setupButtonMerchant(this)
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ApplicationStateDataManager.getInstance())
    }

    private fun setupApptimize() {
        SdkFacade.setup(applicationContext, resources.getString(R.StringResources.key_apptimize))
    }

    private fun setupBraze() {
        // With sessionHandlingEnabled, the listener opens and closes sessions from activity
        // lifecycle events. registerInAppMessageManager attaches in-app message display to each
        // activity.
        registerActivityLifecycleCallbacks(
            ActivityLifecycleTracker(
                sessionHandlingEnabled = true,
                registerInAppMessageManager = true
            )
        )

        // The token arrives asynchronously. A failed task returns early with no retry, so this
        // call registers no push token in that case.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            val token = task.result
            SdkComponentHolder.getInstance(applicationContext).registeredPushToken = token
        }
    }

    private fun setupDatadog() {
        val datadogClientToken = getString(R.StringResources.key_datadog_client_token)
        val datadogApplicationId = getString(R.StringResources.key_datadog_application_id)
        val datadogEnvironmentName = getString(R.StringResources.key_datadog_environment_name)
        // Built from two literals, with the second passed through capitalizeFirstLetter, and sent
        // to Datadog as the version name.
        val combinedVersionName = "acmeProd" + "release".capitalizeFirstLetter()
        val navigationConfig = NavigationViewTrackingStrategy(R.id.container_nav_host, true)

        // Logs, traces, crash reports and RUM are all enabled.
        val datadogConfig = Configuration.Builder(
            datadogClientToken,
            datadogEnvironmentName,
            combinedVersionName
        ).setCrashReportsEnabled(true).build()

        // With GRANTED, data is collected and uploaded from startup without waiting for a consent
        // decision. Logs and Trace are enabled after initialize so they attach to the SDK instance
        // it creates.
        Datadog.initialize(this, datadogConfig, TrackingConsent.GRANTED)
        Logs.enable(LogsConfiguration.Builder().build())
        Trace.enable(TraceConfiguration.Builder().build())

        val trackingConfig = RumConfiguration.Builder(datadogApplicationId)
            .trackUserInteractions()
            .trackLongTasks(AppConstants.DD_LONGTASK_THRESHOLD_MS.toLong())
            .useViewTrackingStrategy(navigationConfig)
            .setSessionListener(object : RumSessionListener {
                // Fires for each new RUM session and passes its id to ErrorHandler whether or not
                // isDiscarded is set.
                override fun onSessionStarted(sessionId: String, isDiscarded: Boolean) {
                    getKoin().get<ErrorHandler>().setSessionId(sessionId)
                }
            })
            .build()
        Rum.enable(trackingConfig)

        // The service name comes from the key_auth0_scheme resource. Entries also go to logcat and
        // carry network info, and the first entry records that setup finished.
        val authLogger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setService(getString(R.StringResources.key_auth0_scheme))
            .setLogcatLogsEnabled(true)
            .setName("Android")
            .build()
        authLogger.addAttribute("version_code", BuildConfig.VERSION_CODE)
        authLogger.addTag(StringLookup.lookupStringFlagged("7452"), "release")
        authLogger.i("Initialized tracker.")
    }

    private fun setupKochava() {
        val kochavaTrackerGuid = resources.getString(R.StringResources.key_kochava_guid)
        AttributionTracker.getInstance().start(applicationContext, kochavaTrackerGuid)
    }

    private fun setupKoin() {
        initKoin {
            // Level.NONE turns off Koin's own logging, and androidContext makes this Application
            // available for injection.
            androidLogger(Level.NONE)
            androidContext(this@MainApplication)
            modules(
                utilitiesModule,
                dataSourceModule,
                repositoriesModule,
                viewModelsModule,
                servicesModule,
                domainModule
            )
        }
    }

    private fun setupLottie() {
        val lottieConfig = LottieConfig.Builder()
            .setEnableSystraceMarkers(false).build()
        Lottie.initialize(lottieConfig)
    }
}

package app.resources

import a8.g_2
import android.app.Application
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.google.firebase.messaging.FirebaseMessaging
import app.payload.SdkFacade
import app.messaging.ActivityLifecycleTracker
import app.messaging.SdkComponentHolder
import app.support.ApplicationStateDataManager
import app.support.ButtonMerchantStore
import app.resources.support.capitalizeFirstLetter
import app.tracker.AttributionTracker
import app.init.AppInitializer
import app.init.NativeLibraryLoader
import app.strings.StringLookup
import app.resources.koin.dataSourceModule
import app.resources.koin.domainModule
import app.resources.koin.initKoin
import app.resources.koin.repositoriesModule
import app.resources.koin.servicesModule
import app.resources.koin.utilitiesModule
import app.resources.koin.viewModelsModule
import app.core.repository.datadog.DataDogRepository as ErrorHandler
import n7.k_2
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

class MainApplication : Application() {

    companion object {
        /**
         * A companion init block runs when the class is loaded, before any instance exists, so the
         * native library is loaded before onCreate.
         */
        init {
            NativeLibraryLoader.load()
        }
    }

    override fun onCreate() {
        // Runs ahead of super.onCreate and every other setup step.
        AppInitializer.initialize(this)
        super.onCreate()

        // Koin starts before Datadog because the session listener resolves ErrorHandler from Koin.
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
        registerActivityLifecycleCallbacks(ApplicationStateDataManager())
    }

    private fun setupApptimize() {
        SdkFacade.setup(applicationContext, resources.getString(R.StringResources.key_apptimize))
    }

    private fun setupBraze() {
        registerActivityLifecycleCallbacks(
            ActivityLifecycleTracker(
                postNotificationsPermissionEnabled = true,
                onChangeOptOutEnabled = true
            )
        )

        // The token arrives asynchronously; on failure nothing is registered and no retry happens
        // here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            val token = task.result
            SdkComponentHolder.getInstance(applicationContext).setRegisteredPushToken(token)
        }
    }

    private fun setupDatadog() {
        val datadogClientToken = getString(R.StringResources.key_datadog_client_token)
        val datadogApplicationId = getString(R.StringResources.key_datadog_application_id)
        val datadogEnvironmentName = getString(R.StringResources.key_datadog_environment_name)
        // Gives "acmeProdRelease" if capitalizeFirstLetter upper-cases only the first character.
        val combinedVersionName = "acmeProd" + "release".capitalizeFirstLetter()
        val navigationConfig = g_2(R.id.container_nav_host, true)

        val datadogCredentials = h6.c_2(
            datadogClientToken,
            datadogEnvironmentName,
            combinedVersionName,
            datadogApplicationId
        )

        val trackingConfig = h6.b_2.a_2(true, true, true, true)
            .f()
            .g(200L)
            .h(navigationConfig).d()

        g6.b_2.b(this, datadogCredentials, trackingConfig, m7.a_2.GRANTED)

        n7.b_2.g(n7.g_2.a_2()
            .b(object : k_2 {
                override fun onSessionStarted(sessionId: String, isDiscarded: Boolean) {
                    // Resolved on each session start, so ErrorHandler always gets the newest
                    // session id.
                    getKoin().get<ErrorHandler>().setSessionId(sessionId)
                }
            })
            .a())

        val authLoggerConfig = e7.a_2.a_3()
            .g(true)
            .h(getString(R.StringResources.key_auth0_scheme))
            .e(true)
            .d(true)
            .f("Android")
            .a()
        // The version code is a fixed literal and must be changed by hand.
        authLoggerConfig.a("version_code", 1841)
        authLoggerConfig.b(StringLookup.lookupStringFlagged("7452"), "release")
        authLoggerConfig.g("Initialized tracker.")
    }

    private fun setupKochava() {
        val kochavaTrackerGuid = resources.getString(R.StringResources.key_kochava_guid)
        AttributionTracker.getInstance().start(applicationContext, kochavaTrackerGuid)
    }

    private fun setupKoin() {
        initKoin {
            // Level.NONE turns off Koin's own logging.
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

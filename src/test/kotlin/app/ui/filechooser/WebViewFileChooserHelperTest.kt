/*
 * Runs a bare FragmentActivity under a plain Application, with a minimal Koin that holds only
 * Resources and SharedPreferences, so the chooser that createPermissionRequest builds takes its
 * dependencies from this test. Before the chooser opens, a preference flag marks the camera as
 * refused already. The test opens the chooser and declines the first dialog with its negative
 * button. It then answers the permission request that follows with a denial. Finally it checks
 * that the next dialog's positive button starts the details settings screen for this package. The
 * main looper is idled after each click so that posted work runs before the next step.
 */
package app.ui.filechooser

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A camera permission that the user has refused for good is not asked for again: the file chooser
 * offers the app's settings screen instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewFileChooserHelperTest {

    /**
     * Creates the chooser in onCreate, so it exists as soon as commitNow has added the fragment.
     */
    class HostFragment : Fragment() {
        lateinit var chooser: FileChooserCallback

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            chooser = createPermissionRequest(this, Manifest.permission.CAMERA)
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This same instance is bound in Koin below, so the flag the test writes here is the one
     * served through the SharedPreferences binding.
     */
    private val preferences = context.getSharedPreferences("permission_test", Context.MODE_PRIVATE)

    @Before
    fun startDependencies() {
        // Koin is started before each test and stopped after it, because startKoin throws while a
        // global Koin context is still running.
        startKoin {
            modules(module {
                single<Resources> { context.resources }
                single<SharedPreferences> { preferences }
            })
        }
    }

    @After
    fun stopDependencies() {
        stopKoin()
    }

    @Test
    fun cameraDeniedForGoodLeadsToTheAppSettingsScreen() {
        // The user has already refused the camera after the app's rationale.
        preferences.edit().putBoolean("${Manifest.permission.CAMERA}_permission_denied_status", true).apply()
        // The theme is set before setup() runs onCreate, so views and dialogs created afterwards
        // use it.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val fragment = HostFragment()
        // commitNow attaches the fragment synchronously, so onCreate has run and chooser is
        // initialised before it is used below.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()

        // Open mode with one accepted type, the JPEG extension string from resources, and capture
        // off; the remaining fields are null.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(context.getString(R.string.image_file_extension_jpeg))
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = null
        }
        fragment.chooser.onShowFileChooser(ValueCallback<Array<Uri>> { }, params)
        // Declining this first dialog is the step that leads to the camera permission request
        // checked next.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        // No system dialog runs under Robolectric: the activity shadow records the last request,
        // and the result is fed back by hand with the same request code and permissions.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        ShadowLooper.idleMainLooper()

        // The newest dialog after the denial is the settings prompt; its title is read through
        // appcompat's alertTitle view.
        val settingsPrompt = latestDialog()
        assertEquals(
            context.getString(R.string.camera_permission_setting_title),
            settingsPrompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
        )
        settingsPrompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The shadow records activities started for a result; the intent must target this
        // package's details screen through a package URI.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", context.packageName, null), settings.data)
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
}

package app.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import app.blocks.resolveFontRes
import app.cart.model.FontWeight
import app.resources.BuildConfig
import app.resources.R
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The build's flavor (flowers or celebration, set by the bool resource isFlowersApp) and the
 * small app-wide helpers that its callers reach through it.
 */
object AppFlavor : KoinComponent {
    private val resources: Resources by inject()

    @JvmStatic
    fun isFlowersApp(): Boolean = resources.getBoolean(R.bool.isFlowersApp)

    @JvmStatic
    fun isCelebrationApp(): Boolean = !isFlowersApp()

    /** A build for the live services, not for their test copies. */
    @JvmStatic
    fun isProduction(): Boolean = BuildConfig.FLAVOR_environment == "prod"

    @JvmStatic
    fun getTypeface(context: Context, weight: FontWeight): Typeface? =
        ResourcesCompat.getFont(context, weight.resolveFontRes())

    /**
     * True when [latestVersion] (dotted numbers, as "21.3.0") is newer than this build's version
     * name. A missing or blank version is no update.
     */
    @JvmStatic
    fun isAppUpdateAvailable(latestVersion: String?): Boolean {
        if (latestVersion.isNullOrBlank()) return false
        val latest = latestVersion.trim().split('.').map { it.toIntOrNull() ?: 0 }
        val current = BuildConfig.VERSION_NAME.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(latest.size, current.size)) {
            val a = latest.getOrElse(i) { 0 }
            val b = current.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    /** Opens the support chat link; [onResult] tells whether something could open it. */
    @JvmStatic
    fun startChat(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(openLink(activity, Uri.parse(activity.getString(R.string.link_dialog_app_feedback_chat)), false))
    }

    @JvmStatic
    fun openIntercom(activity: Activity, onResult: (Boolean) -> Unit) = startChat(activity, onResult)

    /** Opens [uri] outside the app; false when no app can show it. */
    @JvmStatic
    fun openLink(context: Context, uri: Uri, newTask: Boolean): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** A copy that shares nothing with [value], made through JSON. */
    @JvmStatic
    fun deepCopy(value: Any, objectMapper: ObjectMapper): Any =
        objectMapper.readValue(objectMapper.writeValueAsString(value), value.javaClass)

    @JvmStatic
    fun readText(assets: AssetManager, path: String): String = assets.readAssetText(path)

    @JvmStatic
    fun scrollToChild(scrollView: NestedScrollView, targetChild: View?, onScrolled: () -> Unit) =
        scrollView.scrollToView(targetChild, onScrolled)
}

typealias AssetReader = AppFlavor

fun isFlowersApp(): Boolean = AppFlavor.isFlowersApp()

fun isCelebrationApp(): Boolean = AppFlavor.isCelebrationApp()

fun Context.getTypeface(weight: FontWeight): Typeface? = AppFlavor.getTypeface(this, weight)

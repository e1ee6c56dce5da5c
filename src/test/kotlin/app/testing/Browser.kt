package app.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.auth0.android.provider.AuthenticationActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The browser's part in a web sign-in, which has no host under Robolectric: a browser that opens web links, and, once
 * the app has opened its sign-in page, the customer's e-mail and password submitted to that page and its redirect
 * handed back to the app, as a browser opens a link.
 */
object Browser {
    private val application get() = RuntimeEnvironment.getApplication()

    /** Installs a browser for http and https links; it offers no custom-tabs service, so the app opens a plain page. */
    fun install() {
        val browser = ComponentName("browser", "browser.BrowserActivity")
        shadowOf(application.packageManager).addActivityIfNotPresent(browser)
        shadowOf(application.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        shadowOf(application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /**
     * After the app has started a web sign-in: loads the page it opens, submits [email] and [password], and hands the
     * page's redirect back to the app. Returns the page when it stays instead (a refused sign-in), else null.
     */
    fun signIn(email: String, password: String): String? {
        // The system starts the activity that the app asked for, which opens the page in the browser.
        val authentication = Robolectric.buildActivity(AuthenticationActivity::class.java, started { it.component?.className == AuthenticationActivity::class.java.name }).setup()
        val page = URL(started { it.action == Intent.ACTION_VIEW }.dataString)
        authentication.pause().stop()
        page.readText()
        val form = (page.openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray()) }
        }
        val redirect = form.getHeaderField("Location") ?: return form.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        // The link opens the activity whose intent filter takes it, which hands it on to the waiting sign-in.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = checkNotNull(application.packageManager.resolveActivity(link, 0)) { "No activity opens $redirect" }.activityInfo
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, link.setClassName(target.packageName, target.name)).create()
        authentication.newIntent(started { it.component?.className == AuthenticationActivity::class.java.name }).start().resume()
        return null
    }

    /** The next activity that the app started and that [match] takes, waiting while the app's background work answers. */
    private fun started(match: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        awaitMain {
            intent = generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull(match)
            intent != null
        }
        return checkNotNull(intent) { "The app started no such activity" }
    }
}

package app.testing

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.MainActivity
import app.resources.R
import app.start.StartScreen
import app.support.EventStream
import app.support.ViewBinder
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** Starts the app as its launcher does: the local server, an online device, then MainActivity on the home tab. */
fun launchApp(): FragmentActivity {
    LocalServer.start()
    StartScreen.device()
    clicksToThisApp()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
}

/**
 * The app's objects live as long as the test JVM's sandbox, each test's app (and its event stream) as long as the
 * test: ViewBinder, which keeps the event stream that it first asked for, hands its clicks to this test's app.
 */
private fun clicksToThisApp() {
    val events = ViewBinder::class.java.getDeclaredField("eventBus\$delegate").apply { isAccessible = true }.get(null)
    events.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(events, GlobalContext.get().get<EventStream>())
}

fun FragmentActivity.navController(): NavController = Navigation.findNavController(this, R.id.container_nav_host)

/** Navigates as the app's view models do, through the app's event stream, and returns the screen or dialog shown. */
fun FragmentActivity.open(destination: Int, args: Bundle? = null): Fragment {
    GlobalContext.get().get<EventStream>().emit(NavAction.Navigate(destination, args))
    ShadowLooper.idleMainLooper()
    return supportFragmentManager.findFragmentById(R.id.container_nav_host)!!.childFragmentManager.fragments.last()
}

/** Runs the main looper until [done] holds, while the app's background work answers, for at most ten seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** The fragment and every fragment nested in it, depth first. */
fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

/** The texts that a view shows, its children's included. */
fun View.texts(): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
    else listOfNotNull((this as? TextView)?.text?.toString())

/** Replaces the app's event stream with one that records what the view models emit; the events in order. */
fun recordEvents(): List<UiEvent> = mutableListOf<UiEvent>().also { events ->
    loadKoinModules(module {
        single<EventStream> {
            object : EventStream {
                override fun emit(event: UiEvent) { events += event }
                override fun asFlow(): Flow<UiEvent>? = null
            }
        }
    })
}

/*
 * Base fragment that gives each instance a UUID kept across state save and restore, and reports a
 * screen view on every resume. When hideGlobalComponents is set, it emits NavTarget.Back on resume
 * and NavTarget.Up on pause over the injected event stream.
 */
package app.base.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.support.AnalyticsTracker
import app.support.EventStream
import app.main.helpers.events.NavTarget
import app.main.helpers.events.NavigationHelper
import org.koin.android.ext.android.inject
import java.util.UUID

open class BaseFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : Fragment(contentLayoutId), FirebaseScreenAware {

    override val firebaseScreenName: String? = null

    lateinit var fragmentUid: UUID
        private set

    val eventBus: EventStream by inject()

    val firebaseAnalyticsTracker: AnalyticsTracker by inject()

    open val hideGlobalComponents = false

    fun dispatchEventBus() {
        NavigationHelper.dispatch(eventBus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance reuses its saved id, so a recreated screen keeps the same id. Only a
        // fresh start gets a new random one.
        fragmentUid = (savedInstanceState?.getSerializable(KEY_FRAGMENT_UID) as? UUID)
            ?: UUID.randomUUID()
    }

    override fun onPause() {
        super.onPause()
        if (hideGlobalComponents) eventBus.emit(NavTarget.Up)
    }

    override fun onResume() {
        super.onResume()
        if (hideGlobalComponents) eventBus.emit(NavTarget.Back)
        firebaseAnalyticsTracker.trackScreen(firebaseScreenName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_FRAGMENT_UID, fragmentUid)
    }

    companion object {
        const val KEY_FRAGMENT_UID = "fragmentUid"
    }
}

package app.init

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import app.AppContextHolder
import java.lang.ref.WeakReference

/**
 * The protection layer's hooks into each activity's lifecycle and touch dispatch. It keeps the
 * activity in front, whose name goes into the layer's messages. A touch hook returns true when the
 * layer consumes the event; without the layer (NativeLibraryLoader) it consumes none.
 */
object ActivityHooks {

    private var resumed: WeakReference<Activity>? = null

    @JvmStatic
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        AppContextHolder.get() ?: AppContextHolder.set(activity.application)
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        resumed = WeakReference(activity)
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
    }

    @JvmStatic
    fun onTouch(event: MotionEvent?): Boolean = false

    @JvmStatic
    fun dispatchTouch(event: MotionEvent?): Boolean = false

    /** The title of the activity in front, else the app's name. */
    @JvmStatic
    fun getDisplayName(): String {
        resumed?.get()?.title?.takeIf { it.isNotEmpty() }?.let { return it.toString() }
        val context = AppContextHolder.get() ?: return ""
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}

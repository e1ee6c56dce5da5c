/*
 * Builds a real FragmentActivity with Robolectric, applies the app theme and shows the factory's
 * default loading dialog. It then searches the dialog's view tree for a ProgressBar and checks
 * that a back press leaves the dialog showing.
 */
package com.example.mobile.app.ui.common.dialog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.resources.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loading dialog that screens show while they wait shows the loader and can't be dismissed by the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingDialogFactoryTest {
    @Test
    fun theDefaultLoadingDialogShowsTheLoaderAndStaysUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val dialog = LoadingDialogFactory.createWithDefaults(activity)
        dialog.show()
        assertNotNull(findLoader(dialog))
        // Dialog.onBackPressed cancels only a cancelable dialog, so a dialog still showing means
        // the factory made it non-cancelable.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    /**
     * A breadth-first search from the window's decor view: the first ProgressBar reached in level
     * order is returned, or null if the tree has none.
     */
    private fun findLoader(dialog: AlertDialog): ProgressBar? {
        val pending = ArrayDeque<View>(listOf(dialog.window!!.decorView))
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            if (view is ProgressBar) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
        }
        return null
    }
}

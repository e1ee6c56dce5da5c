/*
 * Shows an in-app browser inside a dialog fragment. The class supplies the view fields and view
 * model that WindowActions declares and hands content creation and closing to that interface's
 * implementations. Both supertypes define onSaveInstanceState and onDestroy, so each override
 * calls both, base dialog first.
 */
package com.example.sdk.android.core.ui.dialogs.browser

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import com.example.sdk.android.core.analytics.AnalyticsManager
import app.webprint.BrowserObservable
import app.webprint.BrowserViewModel
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.ui.permissiondialog.BaseDialogFragment

class BrowserDialog : BaseDialogFragment(), WindowActions {

    override lateinit var webView: WebView
    override lateinit var progressBar: ProgressBar
    override lateinit var titleView: TextView
    override lateinit var backwardButton: View
    override lateinit var forwardButton: View
    override lateinit var bottomBar: View
    override var hideAddressBar: Boolean = false
    override lateinit var viewModel: BrowserViewModel
    /**
     * Unlike the lateinit fields, which throw if read before assignment, this is created along
     * with the instance.
     */
    override var observable: BrowserObservable = BrowserObservable.create()
    override lateinit var secureView: View

    override fun onSaveInstanceState(outState: Bundle) {
        super<BaseDialogFragment>.onSaveInstanceState(outState)
        // Runs after the base dialog has written its state, so both share the same bundle.
        super<WindowActions>.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super<BaseDialogFragment>.onDestroy()
        super<WindowActions>.onDestroy()
    }

    // The base dialog's manager takes precedence over the locally stored one.
    override var analyticsManager: AnalyticsManager? = null
        get() = super<BaseDialogFragment>.analyticsManager ?: field

    companion object {

        /**
         * The nullable values are packed into the fragment arguments by WindowActions.createArgs,
         * so they are still there when the system recreates the fragment.
         */
        fun newInstance(
            url: String?,
            hideOnUrls: String?,
            browserInfo: String?,
            hideAddressBar: Boolean?,
            sessionId: String?,
            dialogTheme: Int?,
        ): BrowserDialog {
            return BrowserDialog().apply {
                arguments = WindowActions.createArgs(url, hideOnUrls, browserInfo, hideAddressBar, sessionId, dialogTheme)
            }
        }

    }

    /**
     * Uses the WindowActions body instead of the base dialog's version.
     */
    override fun createContentView(
        savedInstanceState: Bundle?,
        context: Context?,
        arguments: Bundle?,
    ): View? {
        return super<WindowActions>.createContentView(savedInstanceState, context, arguments)
    }

    override fun close(actionName: String?) {
        super<WindowActions>.close(actionName)
    }

}

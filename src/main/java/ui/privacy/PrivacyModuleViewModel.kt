/*
 * Handles taps on a privacy screen. The do-not-sell link opens in an external browser through an
 * intent. The privacy and terms pages go to an in-app web view as navigation events on the shared
 * event stream. Account deletion first fetches modal content from the profile repository and then
 * navigates to a dialog. The screen can observe isLoading, which is raised while that content
 * loads.
 */
package ui.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.resources.R
import app.support.AnalyticsTracker
import app.support.EventStream

import app.support.navigation.navigateTo

import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam

import com.example.app.core.data.repository.profile.ProfileRepository

import app.network.constants.Result as ApiResult

import app.strings.StringLookup

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrivacyModuleViewModel : ViewModel(), KoinComponent {
    private val appContext: Context by inject()
    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val profileRepository: ProfileRepository by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    val isLoading = MutableStateFlow(false)
    /**
     * removePrefix strips any leading "v" before one is added back, so this yields "v21.2.1(1841)"
     * with no doubled prefix.
     */
    val appVersion = MutableStateFlow("v${"21.2.1".removePrefix("v")}(1841)")

    companion object {
        private val TAG = StringLookup.get("10254")
    }

    // events

    fun onDoNotSellMyInfoClicked() {
        val url = resources.getString(R.string.links_do_not_sell_info_url)

        try {

            // The new-task flag is needed because the activity is started from the injected
            // application context rather than an activity.
            val intent = Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d("PrivacyModuleViewModel", "Unable to launch browser", e)
        }


    }

    fun onPrivacyPolicyClicked() {
        val url = resources.getString(R.string.links_privacy_statement_url)
        val title = resources.getString(R.string.label_privacy_notice)
        openInWebView(url, title)
    }

    fun onTermsOfServiceClicked() {
        val url = resources.getString(R.string.links_terms_and_conditions_url)
        val title = resources.getString(R.string.label_terms_of_use)
        openInWebView(url, title)
    }

    fun onDeleteAccountClicked() {
        // Tracking runs before the request, so a tap is counted even if loading fails.
        trackDeleteAccountClick()
        viewModelScope.launch {
            launch {
                isLoading.value = true

                val result = profileRepository.getDeleteAccountModalContent()
                if (result is ApiResult.Success) {
                    val content = result.value
                    // Loading is cleared on success whether or not content exists, so a null body
                    // ends the spinner without opening the dialog.
                    isLoading.value = false

                    // the dialog is only shown when there is content to display
                    if (content != null) {
                        eventBus.navigateTo(
                                R.id.dialog_delete_account,
                                bundleOf(
                                        "deleteAccountContent" to content
                                )
                        )
                    }
                }
                if (result is ApiResult.Failure) {
                    // Failure also clears loading, so the spinner does not stay up after an error.
                    isLoading.value = false
                }
            }
        }
    }

    // UI support

    private fun openInWebView(url: String, title: String) {
        // The web view destination receives JavaScript enabled, the URL, the title and a flag
        // hiding global components.
        eventBus.navigateTo(
                R.id.screen_webview,
                bundleOf(
                        "enableJavascript" to true,
                        StringLookup.get("10255") to url,
                        "title" to title,
                        "hideGlobalComponents" to true
                )
        )
    }

    // analytics

    private fun trackDeleteAccountClick() {
        // The click is reported as one event whose type parameter is set to account.
        analyticsTracker.trackEvent(
                AnalyticsEvent.DELETE_ACCOUNT_CLICK.value,
                bundleOf(
                        AnalyticsParam.TYPE.value to AnalyticsParam.ACCOUNT.value
                )
        )
    }
}

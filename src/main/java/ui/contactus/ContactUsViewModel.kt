/*
 * Builds the contact-us option list and handles its clicks. Construction logs which screen opened
 * it and fills the option labels from feature flags. Click handlers route by login state to orders
 * or a track-order dialog, and send analytics or Braze events tagged with that source screen.
 */
package ui.contactus

import android.content.res.Resources

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.resources.R

import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.getIsLoggedInStateFlow

import app.support.navigation.navigateTo

import com.example.app.core.domain.login.LoginRepository

import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam as AnalyticsParam2
import app.cart.model.AnalyticsParam as AnalyticsParam3
import app.cart.model.BrazeAttribute
import app.cart.model.BrazeEvent

import app.analytics.tracking.FeatureFlags as ApptimizeRepository

import com.example.app.core.data.repository.braze.BrazeRepository

import app.strings.jbf6758ac

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ContactUsViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel(), KoinComponent {
    /**
     * Koin resolves each of these on first access, so the initializers below trigger the lookups.
     */
    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val loginRepository: LoginRepository by inject()
    private val apptimizeRepository: ApptimizeRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val brazeRepository: BrazeRepository by inject()

    private val isLoggedIn: StateFlow<Boolean> =
        loginRepository.getIsLoggedInStateFlow(viewModelScope)

    /**
     * Computed once at construction, so later flag changes do not alter it unless a new list is
     * assigned.
     */
    val contactUsOptions = MutableStateFlow(getContactUsOption())
    val screenName: String? = savedStateHandle.get<String>("screen_name")

    /**
     * Runs after screenName is assigned because initializers execute in declaration order; moving
     * this block above it would log a null source.
     */
    init {
        analyticsTracker.trackEvent(
            AnalyticsEvent.CONTACTUS_CLICK,
            bundleOf(
                AnalyticsParam3.SOURCE.value to screenName
            )
        )
    }

    /**
     * Labels follow the fixed order of the checks below and appear only when their flag is on;
     * with only chat and call enabled the list is chat then call, and with every flag off it is
     * empty.
     */
    private fun getContactUsOption(): List<String> {
        return buildList {
            if (apptimizeRepository.isShowTrackOrder()) {
                add(resources.getString(R.string.label_dialog_contact_us_track_an_order))
            }
            if (apptimizeRepository.isShowChatWithSupport()) {
                add(resources.getString(R.string.label_dialog_contact_us_chat_with_support))
            }
            if (apptimizeRepository.isShowCallUs()) {
                add(resources.getString(R.string.label_dialog_contact_us_call_us_for_help))
            }
            if (apptimizeRepository.isShowRateOurApp()) {
                add(resources.getString(R.string.label_dialog_contact_us_rate_our_app))
            }
            if (apptimizeRepository.isShowSubmitAppFeedback()) {
                add(resources.getString(R.string.label_dialog_contact_us_submit_app_feedback))
            }
        }
    }

    /**
     * Category is always the contact-us value; eventName passes through unchanged and screenName
     * may be null.
     */
    fun loggedClickEvents(eventName: String) {
        analyticsTracker.trackEvent(
            eventName,
            bundleOf(
                AnalyticsParam2.CATEGORY.value to AnalyticsParam3.CONTACTUS.value,
                AnalyticsParam3.SOURCE.value to screenName
            )
        )
    }

    fun onClickTrackOrder() {
        // Reads the login value at click time rather than observing it.
        if (isLoggedIn.value) {
            navigateTo(eventBus, R.id.screen_orders)
        } else {
            // Guests get the track-order dialog instead, with a false argument.
            navigateTo(
                eventBus, R.id.dialog_track_order, bundleOf(
                    jbf6758ac.k304859ae("10377") to false
                )
            )
        }
    }

    /**
     * Only phone support carries an extra attribute set to "Yes"; every other event is forwarded
     * without attributes.
     */
    fun setBrazeEvent(event: BrazeEvent) {
        when (event) {
            BrazeEvent.CONTACT_PHONE_SUPPORT ->
                brazeRepository.setEvent(
                    BrazeEvent.CONTACT_PHONE_SUPPORT, BrazeAttribute.CALL_18FLOWERS, "Yes"
                )
            else ->
                brazeRepository.setEvent(event)
        }
    }
}

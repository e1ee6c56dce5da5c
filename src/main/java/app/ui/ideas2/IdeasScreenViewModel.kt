/*
 * Loads the ideas page content into observable state and, alongside it, records an ideas tab visit
 * each time the login profile flow emits a passport member. onLoadContents starts one long-lived
 * profile collector, then launches a load that clears old state and keeps isLoading raised around
 * loadIdeas. loadIdeas turns the repository result into content, an error flag and, for some
 * failures, an event on the event bus.
 */
package app.ui.ideas2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.api.errors.ApiException
import app.resources.R
import app.cart.model.ContentSection
import app.cart.model.CustomerActionRequest
import app.cart.model.UserAccount as UserProfile
import app.loyalty.api.LoyaltyApi
import app.ideas.IdeasRepository
import app.network.constants.Result as ApiResult
import com.example.app.core.domain.login.LoginRepository
import app.support.EventStream
import app.support.NetworkConnection
import app.support.events.sendEvent
import app.support.mapState
import app.strings.jbf6758ac
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class IdeasScreenViewModel : ViewModel(), KoinComponent {
  private val ideasPageContentRepository: IdeasRepository by inject()

  private val eventBus: EventStream by inject()
  private val customerRepository: LoyaltyApi by inject()
  private val loginRepository: LoginRepository by inject()
  val networkConnection: NetworkConnection by inject()

  val ideasContents: MutableStateFlow<List<ContentSection>> = MutableStateFlow(listOf())
  val hasContent: StateFlow<Boolean> = ideasContents.mapState { it.isNotEmpty() }
  val isLoading = MutableStateFlow(false)
  val isError = MutableStateFlow(false)
  private var profileJob: Job? = null

  private suspend fun loadIdeas() {
    val ideasResponse: ApiResult<List<ContentSection>> = ideasPageContentRepository.getIdeas()

    // When getOrNull gives null the content falls back to an empty list, so hasContent becomes
    // false.
    ideasContents.value = ideasResponse.getOrNull() ?: listOf()
    isError.value = ideasResponse is ApiResult.Failure

    if (ideasResponse is ApiResult.Failure) {
      val error = ideasResponse.error
      // A NullPointerException failure sends the content-failure event and any other
      // non-ApiException sends the outage event, while an ApiException sends nothing and leaves
      // only isError set.
      if (error is NullPointerException) {
        eventBus.sendEvent(R.id.screen_content_failure)
      } else if (error !is ApiException) {
        eventBus.sendEvent(R.id.screen_outage)
      }
    }
  }

  // Records an ideas tab visit for passport members.
  private suspend fun checkCustomerAction(
    userProfileEntry: UserProfile?,
  ) {
    // Comparing with true treats a null isPassportMember as a non-member.
    if (userProfileEntry != null && userProfileEntry.isPassportMember == true) {
      val userEmail: String = userProfileEntry.email

      customerRepository.recordCustomerAction(
        request = CustomerActionRequest(
          type = jbf6758ac.k304859ae("11337"),
          customer_email = userEmail,
          action_name = "visit_ideas_tab",
        ),
      )
    }
  }

  fun onLoadContents() {
    viewModelScope.launch {
      // This guard keeps a single collector across repeated calls, so each profile emission
      // records the visit once rather than once per call.
      if (profileJob?.isActive != true) {
        profileJob = launch {
          loginRepository.userProfile.collect(::checkCustomerAction)
        }
      }
      // Earlier loads are not cancelled, so overlapping calls can finish in either order.
      launch {
        ideasContents.value = listOf()
        isError.value = false

        try {
          isLoading.value = true
          loadIdeas()
        } finally {
          // Runs even when loadIdeas throws or is cancelled, so the spinner never stays on.
          isLoading.value = false
        }
      }
    }
  }
}

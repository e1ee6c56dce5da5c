package ui.shop

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.api.errors.ApiException
import app.resources.R
import app.cart.model.ContentSection
import shop.page.content.impl.ShopRepository
import app.network.constants.Result as ApiResult
import app.support.EventStream
import app.support.NetworkConnection
import app.support.events.postScreenEvent
import app.support.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewModel to control the [ShopScreen]
 */
class ShopScreenViewModel :
  ViewModel(),
  KoinComponent {

  private val eventBus by inject<EventStream>()
  private val shopPageContentRepository by inject<ShopRepository>()
  private val context by inject<Context>()
  val networkConnection by inject<NetworkConnection>()

  /**
   * Flow keeping track of the content sections for the [ShopScreen]
   */
  val shopContent = MutableStateFlow<List<ContentSection>>(emptyList())

  /**
   * Whether any content sections are loaded
   */
  val hasContent: StateFlow<Boolean> = shopContent.mapState { it.isNotEmpty() }

  /**
   * Flow keeping track of the content loading state
   */
  val isLoading = MutableStateFlow(false)

  /**
   * Flow keeping track of the content error state
   */
  val isError = MutableStateFlow(false)

  private suspend fun onLoadContentsImpl() {

    val result = shopPageContentRepository.getShop()
    // A null from getOrNull becomes an empty list, so hasContent turns false after a failed load.
    shopContent.value = result.getOrNull().orEmpty()
    isError.value = result is ApiResult.Failure
    if (result is ApiResult.Failure) {
      // ApiException posts no screen event and only sets isError; a NullPointerException leads to
      // the content-failure screen; any other error leads to the outage screen.
      when (val error = result.error) {
        is NullPointerException -> {
          eventBus.postScreenEvent(R.id.screen_content_failure)
        }
        is ApiException -> {
          // do nothing
        }
        else -> eventBus.postScreenEvent(R.id.screen_outage)
      }
    }
  }

  /**
   * Function to load the contents of [ContentSection]
   */
  fun onLoadContents() {
    viewModelScope.launch {
      launch {
        // Old sections and error flag are cleared first so a reload never shows stale content.
        shopContent.value = emptyList()
        isError.value = false
        try {
          isLoading.value = true
          onLoadContentsImpl()
        } finally {
          // Runs on exceptions and cancellation too, so the spinner can't stay on.
          isLoading.value = false
        }
      }
    }
  }
}

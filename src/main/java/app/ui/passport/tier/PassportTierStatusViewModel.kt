/*
 * Exposes the loyalty tier screen's state and decides when to open the tier achievement dialog.
 * Customer details and the VIP tier list feed eager StateFlows, and each flow falls back to a
 * CardTier name or threshold until real data arrives. The tier name mappers also write the second
 * and third tier thresholds into separate flows as a side effect. loadData reads these values
 * synchronously when the UI sets isRemainingPointShown to true. Navigation to dialogs and the web
 * view goes through the injected event stream.
 */
package app.ui.passport.tier

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.CardTier
import app.loyalty.api.LoyaltyApi
import app.passport.repository.PassportManager
import app.support.EventStream
import app.support.PassportTierHelper
import app.support.events.navigate
import app.support.mapState
import app.support.orDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.strings.StringLookup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PassportTierStatusViewModel : ViewModel(), KoinComponent {

  companion object {
    const val TAG = "PassportStatus"
  }

  private val customerRepository: LoyaltyApi by inject()
  private val passportRepository: PassportManager by inject()
  private val resources: Resources by inject()
  private val eventBus: EventStream by inject()
  private val passportTierHelper = PassportTierHelper(viewModelScope)
  /**
   * Set by the UI; loadData only acts on true values.
   */
  val isRemainingPointShown = MutableStateFlow(false)
  /**
   * Written only inside the second and third tier name mappers below, so they read 0 until a tier
   * list has been mapped.
   */
  private val _secondVipTierPoints = MutableStateFlow(0)
  private val _thirdVipTierPoints = MutableStateFlow(0)

  /**
   * A null or empty tier name falls back to the GIFTY tier name and is not logged.
   */
  private val _tierStatus: StateFlow<String> =
    customerRepository.customerDetails.map { customerDetails ->
      customerDetails
        ?.vipTierName
        ?.takeIf { it.isNotEmpty() }
        ?.let {
          passportTierHelper.logVipTierStatus(it)
          it.orDefault(CardTier.GIFTY.toTierName())
        } ?: CardTier.GIFTY.toTierName()
    }
      .stateIn(viewModelScope, SharingStarted.Eagerly, CardTier.GIFTY.toTierName())

  val tierStatus: StateFlow<String> = _tierStatus

  private val _currentPoints = customerRepository.customerPoints.mapState { it }
  val currentPoints: StateFlow<Int?> = _currentPoints

  /**
   * Only a GIFTED customer gets GIFTASTIC as the next tier; every other value, including null
   * details, maps to GIFTED.
   */
  private val _nextTier: StateFlow<String> =
    customerRepository.customerDetails.map { customerDetails ->
      if (customerDetails?.vipTierName == CardTier.GIFTED.toTierName()) {
        CardTier.GIFTASTIC.toTierName()
      } else {
        CardTier.GIFTED.toTierName()
      }
    }
      .stateIn(viewModelScope, SharingStarted.Eagerly, CardTier.GIFTED.toTierName())
  val nextTier: StateFlow<String> = _nextTier

  private val _pointsToNextTier: StateFlow<Int> =
    customerRepository.customerDetails.map { customerDetails ->
      customerDetails?.vipTierUpgradeRequirements?.pointsNeeded ?: 0
    }
      .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
  val pointsToNextTier: StateFlow<Int> = _pointsToNextTier

  /**
   * Highest entry threshold across all tiers; an empty list keeps the GIFTASTIC default.
   */
  private val _maxPoints: StateFlow<Int> =
    passportRepository.vipTierList.map { list ->
      list.map { it.entryThreshold.pointsEarned }.maxOrNull() ?: CardTier.GIFTASTIC.pointsRequired
    }
      .stateIn(viewModelScope, SharingStarted.Eagerly, CardTier.GIFTASTIC.pointsRequired)
  val maxPoints: StateFlow<Int> = _maxPoints

  private val _baseVipTierName: StateFlow<String> =
    passportRepository.vipTierList.map { list ->
      list.firstOrNull { it.type == "BaseTier" }?.name ?: CardTier.GIFTY.toTierName()
    }
      .stateIn(viewModelScope, SharingStarted.Eagerly, CardTier.GIFTY.toTierName())
  val baseVipTierName: StateFlow<String> = _baseVipTierName

  private val _secondVipTierName: StateFlow<String> =
    passportRepository.vipTierList.map { list ->
      val vipTier = list.firstOrNull { it.type == "VipTier" }
      // Side effect: keeps the points threshold in step with the first "VipTier" entry picked for
      // the name.
      _secondVipTierPoints.value = vipTier?.entryThreshold?.pointsEarned ?: CardTier.GIFTED.pointsRequired
      vipTier?.name ?: CardTier.GIFTED.toTierName()
    }
      .stateIn(viewModelScope, SharingStarted.Eagerly, CardTier.GIFTED.toTierName())
  val secondVipTierName: StateFlow<String> = _secondVipTierName
  val secondVipTierPoints: StateFlow<Int> = _secondVipTierPoints

  private val _thirdVipTierName: StateFlow<String> =
    passportRepository.vipTierList.map { list ->
      val vipTier = list.lastOrNull()
      _thirdVipTierPoints.value = vipTier?.entryThreshold?.pointsEarned ?: CardTier.GIFTASTIC.pointsRequired
      vipTier?.name ?: CardTier.GIFTASTIC.toTierName()
    }
      .stateIn(viewModelScope, SharingStarted.Eagerly, CardTier.GIFTASTIC.toTierName())
  val thirdVipTierName: StateFlow<String> = _thirdVipTierName
  val thirdVipTierPoints: StateFlow<Int> = _thirdVipTierPoints

  fun loadData() {
    viewModelScope.launch {
      // Each loadData call adds another collector, so repeated calls run the dialog logic again.
      launch {
        // Once the remaining points are shown, decide whether to show the tier achievement dialog
        isRemainingPointShown.collect { isShown ->
          if (isShown) {
            // With thresholds 500 and 1000, 700 points gives the second tier name, 1000 or more
            // gives the third, and 300 gives an empty string.
            val tierAchievementType = when {
              _currentPoints.value.orDefault() in _secondVipTierPoints.value until _thirdVipTierPoints.value -> _secondVipTierName.value
              _currentPoints.value.orDefault() >= _thirdVipTierPoints.value -> _thirdVipTierName.value
              else -> ""
            }
            // True when the displayed tier differs from the tier stored as the last achievement.
            val tierStatusChanged = _tierStatus.value != customerRepository.customerCurrentTierAchievement.value

            // If the modal has never been shown, the dialog opens even when the achievement type
            // is empty, and customer state is then reset.
            if (!customerRepository.isTierAchievementModalShown.value) {
              showTierAchievementDialog(tierAchievementType)
              refreshTierAchievement()
            } else if (tierAchievementType.isNotEmpty() && tierStatusChanged) {
              showTierAchievementDialog(tierAchievementType)
            }
          }
        }
      }
    }
  }

  fun navigateToMembershipDetails() {
    eventBus.navigate(R.id.dialog_membership_details)
  }

  fun navigateToPassportSite() {
    // Opens the rewards history page in the web view, with an extra boolean argument keyed by a
    // looked-up string.
    eventBus.navigate(
      R.id.screen_webview,
      bundleOf("webviewUrl" to resources.getString(R.string.links_1800flowers_rewards_history), StringLookup.lookup("10207") to true)
    )
  }

  private fun refreshTierAchievement() {
    // Runs in its own coroutine, so the reset does not block the isRemainingPointShown collector.
    viewModelScope.launch {
      customerRepository.resetCustomerState()
    }
  }

  private fun showTierAchievementDialog(achievementType: String) {
    eventBus.navigate(R.id.dialog_tier_achievement, bundleOf("achievementType" to achievementType))
  }
}

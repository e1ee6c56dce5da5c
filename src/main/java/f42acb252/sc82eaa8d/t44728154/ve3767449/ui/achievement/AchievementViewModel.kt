/*
 * Holds the texts, colours, icons, sparkle flags and progress of the tier achievement dialog as
 * state flows for data binding. setAchievement fills them for one of two tiers, and setProgress
 * later publishes the pending progress. Until both are called, the bar shows 0 and the texts are
 * empty. Resources and the application context come from Koin injection.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.achievement

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.CardTier
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AchievementViewModel : ViewModel(), KoinComponent {

    private val resources: Resources by inject()
    private val appContext: Context by inject()

    /**
     * Holds the pending progress: 50 for gifted, 100 for giftastic. Only setProgress copies it
     * into the bound progressBarValue, so the bar can animate later than the texts appear.
     */
    private val _progressBarValue = MutableStateFlow(0)

    /*
     0 - tier none
     50 - gifted
     100 - giftastic
    */
    val progressBarValue = MutableStateFlow(0)
    val titleAchievement = MutableStateFlow("")
    val mainDescription = MutableStateFlow("")
    val descriptionOne = MutableStateFlow("")
    val descriptionTwo = MutableStateFlow("")
    /**
     * Both lines start warm gray. Each tier turns only its own line black: gifted turns the first,
     * giftastic the second.
     */
    val achievementTextColorOne = MutableStateFlow(ContextCompat.getColor(appContext, R.color.warm_gray))
    val achievementTextColorTwo = MutableStateFlow(ContextCompat.getColor(appContext, R.color.warm_gray))
    val iconAchievementMain = MutableStateFlow<Drawable?>(null)
    val iconAchievementOne = MutableStateFlow<Drawable?>(null)
    val iconAchievementTwo = MutableStateFlow<Drawable?>(null)
    val showSparkleGifted = MutableStateFlow(false)
    val showSparkleGiftastic = MutableStateFlow(false)

    /**
     * Compares the given string with each tier's name. An unknown value or null matches neither
     * branch and changes nothing. A second call with the other tier does not reset the first
     * tier's values, so both colours and both sparkle flags can end up set.
     */
    fun setAchievement(achievementType: String?) {
        when (achievementType) {
            CardTier.GIFTED.toTierName() -> {
                _progressBarValue.value = 50
                achievementTextColorOne.value = Color.BLACK
                iconAchievementMain.value = ContextCompat.getDrawable(appContext, R.drawable.ic_modal_gifted)
                iconAchievementOne.value = ContextCompat.getDrawable(appContext, R.drawable.ic_lock)
                iconAchievementTwo.value = ContextCompat.getDrawable(appContext, R.drawable.ic_birthday_gift)
                // The shared title template is filled with the tier's name.
                titleAchievement.value = resources.getString(R.string.template_dialog_tier_achievement_title, CardTier.GIFTED.toTierName())
                mainDescription.value = resources.getString(R.string.label_dialog_tier_achievement_gifted_description_main)
                descriptionOne.value = resources.getString(R.string.label_dialog_tier_achievement_gifted_description_one)
                descriptionTwo.value = resources.getString(R.string.label_dialog_tier_achievement_gifted_description_two)
                showSparkleGifted.value = true
            }

            CardTier.GIFTASTIC.toTierName() -> {
                _progressBarValue.value = 100
                achievementTextColorTwo.value = Color.BLACK
                iconAchievementMain.value = ContextCompat.getDrawable(appContext, R.drawable.ic_modal_giftastic)
                iconAchievementOne.value = ContextCompat.getDrawable(appContext, R.drawable.ic_gift_upgrade)
                iconAchievementTwo.value = ContextCompat.getDrawable(appContext, R.drawable.ic_card)
                titleAchievement.value = resources.getString(R.string.template_dialog_tier_achievement_title, CardTier.GIFTASTIC.toTierName())
                mainDescription.value = resources.getString(R.string.label_dialog_tier_achievement_giftastic_description_main)
                descriptionOne.value = resources.getString(R.string.label_dialog_tier_achievement_giftastic_description_one)
                descriptionTwo.value = resources.getString(R.string.label_dialog_tier_achievement_giftastic_description_two)
                showSparkleGiftastic.value = true
            }
        }
    }

    /**
     * For example, after setAchievement with the giftastic tier, the bar's value goes from 0 to
     * 100 here. If setAchievement matched no tier, it stays at 0.
     */
    fun setProgress() {
        progressBarValue.value = _progressBarValue.value
    }
}

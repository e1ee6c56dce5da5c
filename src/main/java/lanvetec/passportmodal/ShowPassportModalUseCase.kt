/*
 * Watches the logged-in user's profile and posts a navigation event for one of two passport modals
 * when that modal is due. Passport membership picks a holder, which pairs a displayed flag and a
 * last-display-date flow with a dialog id. flatMapLatest switches to the chosen holder's combined
 * flows, and only non-null destinations reach the event stream.
 */
package lanvetec.passportmodal

import app.resources.R
import app.cart.model.UserAccount as UserProfile
import app.passport.repository.PassportManager
import com.example.app.core.domain.login.LoginRepository
import app.support.EventStream
import app.support.navigation.postEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class ShowPassportModalUseCase(
    private val eventBus: EventStream,
    private val loginRepository: LoginRepository,
    passportRepository: PassportManager
) {

    private val holderSub = PassportModalHolder(
        passportRepository.passportModalDisplayed,
        passportRepository.passportModalLastDisplayedDate,
        R.id.dialog_passport_modal
    )

    private val holderNonSub = PassportModalHolder(
        passportRepository.passportNonSubModalDisplayed,
        passportRepository.passportNonSubModalLastDisplayedDate,
        R.id.dialog_passport_modal_non_sub
    )

    // The modal is due when it has not been displayed and more than DAYS_COUNT days have passed since the given date.
    private fun isDueForShowing(isDisplayed: Boolean, date: LocalDate): Boolean {
        // For example, a date 10 days ago gives 10, which exceeds 7, so the modal is due; a date
        // exactly 7 days ago gives 7, so it is not.
        val daysBetween = ChronoUnit.DAYS.between(date, LocalDate.now())
        return !isDisplayed && daysBetween > DAYS_COUNT
    }

    /**
     * Emits again whenever either state flow changes, so marking the modal as displayed later
     * turns the result back to null.
     */
    private fun getDestination(holder: PassportModalHolder): Flow<Int?> =
        combine(holder.isDisplayed, holder.lastDisplayDate) { isDisplayed, date ->
            if (isDueForShowing(isDisplayed, date)) {
                holder.destination
            } else {
                null
            }
        }

    /**
     * A null profile counts as a non-member. A change in membership cancels the previous holder's
     * combine, and collect returns only when the profile flow completes.
     */
    suspend operator fun invoke() {
        loginRepository.userProfile
            .map { it?.isPassportMember ?: false }
            .map { if (it) holderSub else holderNonSub }
            .flatMapLatest { getDestination(it) }
            .filterNotNull()
            .collect { eventBus.postEvent(it) }
    }

    data class PassportModalHolder(
        val isDisplayed: StateFlow<Boolean>,
        val lastDisplayDate: StateFlow<LocalDate>,
        val destination: Int
    )

    companion object {
        const val DAYS_COUNT = 7
    }
}

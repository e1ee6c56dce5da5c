/*
 * Builds a fixed list of ten passport perks from a string-array resource and exposes it as a state
 * flow for the UI to collect. The list starts empty and stays empty until loadData is called, and
 * each call replaces it with the same ten entries.
 */
package passport.perks.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.PassportPerk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PerksViewModel : ViewModel(), KoinComponent {

    /**
     * Koin supplies the Resources on first access, so loadData needs a Resources binding in the
     * Koin graph.
     */
    private val resources: Resources by inject()

    /**
     * The mutable flow stays private and the items getter exposes it read-only, so only loadData
     * can set the list.
     */
    private val _items = MutableStateFlow<List<PassportPerk>>(emptyList())
    val items: StateFlow<List<PassportPerk>>
        get() = _items

    fun loadData() {
        // The entries read indexes 0 to 9 of the array, so the array must hold at least ten
        // strings or this throws. The array is fetched again for each entry. The three flags form
        // tiers: indexes 0 to 2 set all three flags, 3 to 6 set only the last two, and 7 to 9 set
        // only the last one.
        _items.value = listOf(
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[0],
                true,
                true,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[1],
                true,
                true,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[2],
                true,
                true,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[3],
                false,
                true,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[4],
                false,
                true,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[5],
                false,
                true,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[6],
                false,
                true,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[7],
                false,
                false,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[8],
                false,
                false,
                true
            ),
            PassportPerk(
                resources.getStringArray(R.array.passport_membership_perks)[9],
                false,
                false,
                true
            )
        )
    }
}

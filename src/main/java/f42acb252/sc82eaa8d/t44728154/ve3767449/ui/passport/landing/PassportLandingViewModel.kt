/*
 * An empty view model that only feeds the landing layout binding.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passport.landing

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class PassportLandingViewModel : ViewModel(), KoinComponent

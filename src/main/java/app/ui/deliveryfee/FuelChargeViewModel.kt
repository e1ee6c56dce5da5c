package app.ui.deliveryfee

import androidx.lifecycle.ViewModel
import uk.a_2

/**
 * Has no members of its own. FuelChargeDialogFragment binds it as the layout's viewModel.
 */
class FuelChargeViewModel : ViewModel(), a_2

/*
 * Empty view model that FuelChargeDialogFragment binds to its layout.
 */
package app.ui.deliveryfee

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class FuelChargeViewModel : ViewModel(), KoinComponent

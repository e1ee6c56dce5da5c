/*
 * Defines an empty ViewModel that can resolve dependencies through Koin's KoinComponent.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.contactsuccess

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class ContactViewModel : ViewModel() , KoinComponent {
}

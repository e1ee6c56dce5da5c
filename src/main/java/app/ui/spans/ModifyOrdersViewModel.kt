/*
 * Holds seven nullable state flows of styled text, each null until the fragment's populateText
 * fills it, so anything reading them sees null before that call.
 */
package app.ui.spans

import android.text.SpannedString
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class ModifyOrdersViewModel : ViewModel(), KoinComponent {

    val title1 = MutableStateFlow<SpannedString?>(null)
    val modifyTextItem1 = MutableStateFlow<SpannedString?>(null)
    val modifyTextItem2 = MutableStateFlow<SpannedString?>(null)
    val modifyTextItem3 = MutableStateFlow<SpannedString?>(null)
    val modifyTextItem4 = MutableStateFlow<SpannedString?>(null)
    val title2 = MutableStateFlow<SpannedString?>(null)
    val noModifyTextItem1 = MutableStateFlow<SpannedString?>(null)
}

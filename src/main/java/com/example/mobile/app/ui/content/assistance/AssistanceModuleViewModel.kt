package com.example.mobile.app.ui.content.assistance

import androidx.lifecycle.ViewModel
import uk.a_2

/**
 * Declares no members; the fragment only binds it into the layout.
 */
class AssistanceModuleViewModel : ViewModel(), a_2 {

    companion object {
        private const val TAG: String = "AssistanceModuleViewModel"
    }
}

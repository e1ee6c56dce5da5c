/*
 * Holds no state or logic; the fragment resolves it through Koin and hands it to its binding.
 */
package com.example.mobile.app.ui.content.assistance

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class AssistanceModuleViewModel : ViewModel(), KoinComponent {

    companion object {
        private const val TAG: String = "AssistanceModuleViewModel"
    }
}

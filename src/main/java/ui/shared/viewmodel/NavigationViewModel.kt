/*
 * Holds an injected EventStream and forwards back-navigation requests to it through
 * dispatchEventBus when onNavigateBack is called.
 */
package ui.shared.viewmodel

import androidx.lifecycle.ViewModel

import app.support.EventStream
import app.main.helpers.dispatchEventBus

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigationViewModel : ViewModel(), KoinComponent {
    val eventBus: EventStream by inject()

    fun onNavigateBack() {
        dispatchEventBus(eventBus)
    }
}

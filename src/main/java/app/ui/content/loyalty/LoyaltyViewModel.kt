package app.ui.content.loyalty

import androidx.lifecycle.ViewModel
import app.resources.R
import app.support.EventStream
import app.support.navigation.navigate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoyaltyViewModel : ViewModel(), KoinComponent {

    //region val eventBus: EventStream by inject()
    private val eventBus: EventStream by inject()
    //endregion

    //region fun onEnrollClicked()
    fun onEnrollClicked(){
        eventBus.navigate(
            destinationId = R.id.screen_passport_loyalty_landing
        )
    }
    //endregion

    //region fun navigateToLogin()
    fun navigateToLogin(){
        eventBus.navigate(R.id.screen_login)
    }
    //endregion


}

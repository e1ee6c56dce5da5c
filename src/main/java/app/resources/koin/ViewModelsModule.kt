package app.resources.koin

import app.resources.MainActivityViewModel
import app.ui.login2.LoginScreenViewModel
import com.example.mobile.app.ui.content.assistance.AssistanceModuleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import ui.reviewsorting.SortingOptionViewModel
import ui.shop.ShopScreenViewModel
import app.ui.productoption.ProductOptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The screens' ViewModels, for by viewModel() and activityViewModel(), one a line.
 */
val viewModelsModule = module {
    viewModelOf(::MainActivityViewModel)
    viewModel { AssistanceModuleViewModel() }
    viewModel { ui.cart.CartViewModel() }
    viewModel { SortingOptionViewModel() }
    viewModel { ShopScreenViewModel() }
    viewModel { ProductOptionViewModel() }
    viewModel { params -> app.ui.deliverydetails.PaymentViewModel(params.getOrNull<Boolean>() ?: false) }
    viewModel { app.ui.ordersummary.OrderSummaryViewModel() }
    viewModel { params -> LoginScreenViewModel(params.get()) }
    viewModel { ui.greetingcard.WebArticleViewModel(get()) }
    viewModel { app.ui.checkout.CheckoutViewModel() }
}

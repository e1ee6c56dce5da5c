package app.ui.billingaddress

// The screen's view model and binding, as the actions it hands out read them (StreetAddressEditAction, ...).
internal fun accessViewModel(fragment: BillingAddressScreenFragment) = fragment.viewModel

internal fun accessBinding(fragment: BillingAddressScreenFragment) = fragment.binding

package app.address.ui

import app.ui.addressentry.AddressFieldUtils

/** Attaches auto-completion to the street address field. */
internal class StreetAddressEditorAction(
    private val fragment: RecipientAddressContentFragment,
) : () -> Unit {
  override fun invoke() {
    // The binding is read on each call, not captured at construction.
    AddressFieldUtils.attachAutoComplete(fragment.requireBinding().editStreetAddress)
  }
}

package app.ui.address

/**
 * The ZipCodeTextCoroutine class is responsible for monitoring the ZIP code text field
 * and resetting the fields on zip code blank.
 *
 * @property fragment The ModifyOrderRecipientFragment that contains the required view models and views.
 */
private class ZipCodeTextCoroutine(private val fragment: ModifyOrderRecipientFragment) {

    suspend operator fun invoke() {
        fragment.modifyOrderViewModel.recipientZipCode.text.collect { zipcode: String? ->
            if (zipcode == null || zipcode.isBlank()) {
                // Null and whitespace-only text both count as blank, so every such emission resets
                // the dependent fields.
                fragment.modifyOrderViewModel.resetFieldsOnZipcodeBlank()
            }
        }
    }
}

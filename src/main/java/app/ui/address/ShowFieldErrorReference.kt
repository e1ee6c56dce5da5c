package app.ui.address

// Reference to the fragment's showFieldError method
class ShowFieldErrorReference(private val receiver: ModifyOrderRecipientFragment) : (String) -> Unit {
    /**
     * Keeps a strong reference to the fragment while this function object lives.
     */
    override fun invoke(errorMessage: String) {
        receiver.showFieldError(errorMessage)
    }
}

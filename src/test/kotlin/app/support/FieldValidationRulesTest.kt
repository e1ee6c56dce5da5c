/*
 * Checks the field validators and billing-address rules against exact CartResult values. A failure
 * must be an Invalid carrying the message that the string resources format, and a pass must be
 * Empty. The invalid helper builds the expected messages, and billingName drives
 * resources.validateFields with the name pattern that the payment method supplies. Koin holds the
 * application's Resources during each test, so the rules and the expected messages format from the
 * same strings.
 */
package app.support

import android.app.Application
import android.content.res.Resources
import app.cart.model.CountryDetail
import app.cart.model.PaymentMethod
import app.resources.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The field rules of the forms (sign-in, payment, addresses, track order) and of the billing
 * address, whose names, country and zip code follow the payment method and the country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldValidationRulesTest {
    private val resources: Resources get() = RuntimeEnvironment.getApplication().resources

    @Before
    fun startDependencies() {
        startKoin { modules(module { single<Resources> { RuntimeEnvironment.getApplication().resources } }) }
    }

    @After
    fun stopDependencies() = stopKoin()

    /**
     * Formats the template with each field-name id resolved to its text first. For example,
     * invalid(error_missing_required_field, label_email_lowercase) gives the required-field
     * message naming the email field.
     */
    private fun invalid(id: Int, vararg fieldNames: Int) =
        CartResult.Invalid(resources.getString(id, *fieldNames.map { resources.getString(it) }.toTypedArray()))

    @Test
    fun eachFieldTellsAMissingValueFromAWrongOne() = runBlocking {
        val email = Validator.email()
        // An empty required email gets the missing-field message, and text with no domain gets the
        // invalid-email one. With required set to false, an empty value passes.
        assertEquals(invalid(R.string.error_missing_required_field, R.string.label_email_lowercase), email.validate(""))
        assertEquals(invalid(R.string.error_invalid_email), email.validate("pat@"))
        assertEquals(CartResult.Empty, email.validate("pat@example.com"))
        assertEquals(CartResult.Empty, Validator.email(required = false).validate(""))

        val phone = Validator.phoneNumber(R.string.label_checkout_phone_number_lowercase)
        // The phone mask's characters with no digits count as missing, seven digits count as
        // present but wrong, and ten digits in the shown form pass.
        assertEquals(invalid(R.string.label_payment_info_contact_phone_required, R.string.label_checkout_phone_number_lowercase), phone.validate("() -"))
        assertEquals(invalid(R.string.label_payment_info_contact_phone_required_valid, R.string.label_checkout_phone_number_lowercase), phone.validate("555-1234"))
        assertEquals(CartResult.Empty, phone.validate("(617) 555-0123"))

        val orderNumber = Validator.orderNumber("not an order number")
        // Only an empty order number uses the resource's message. A letter prefix or a trailing
        // letter both give back the text passed to orderNumber.
        assertEquals(invalid(R.string.error_dialog_track_order_enter_order_number), orderNumber.validate(""))
        assertEquals(CartResult.Invalid("not an order number"), orderNumber.validate("W123456"))
        assertEquals(CartResult.Invalid("not an order number"), orderNumber.validate("1234567a"))

        // A value of blanks only is treated as missing, not as filled in.
        assertEquals(invalid(R.string.error_missing_required_field, R.string.label_checkout_city_lowercase),
            Validator.required(R.string.label_checkout_city_lowercase).validate("   "))
    }

    /**
     * Fixes the first-name templates and label, so that only the text, the method's name pattern
     * and the optional flag vary between cases.
     */
    private fun billingName(text: String, method: PaymentMethod, optional: Boolean = false) = resources.validateFields(
        text = text,
        regex = method.getNamePattern(),
        emptyFieldTemplate = R.string.template_checkout_field_required_3,
        invalidFieldTemplate = R.string.invalid_field_template_for_klarna,
        emptyFieldName = R.string.label_payment_info_billing_first_name_lowercase,
        isOptional = optional,
        paymentMethodSelected = method,
    )

    @Test
    fun billingNamesAndCountryFollowThePaymentMethod() {
        val missing = invalid(R.string.template_checkout_field_required_3, R.string.label_payment_info_billing_first_name_lowercase)
        val wrong = invalid(R.string.invalid_field_template_for_klarna, R.string.label_payment_info_billing_first_name_lowercase)
        // For a credit card, a blank name is missing unless the field is optional, a digit makes
        // it wrong, and letters with a space pass.
        assertEquals(missing, billingName(" ", PaymentMethod.CREDIT_CARD))
        assertEquals(CartResult.Empty, billingName(" ", PaymentMethod.CREDIT_CARD, optional = true))
        assertEquals(wrong, billingName("Pat3", PaymentMethod.CREDIT_CARD))
        assertEquals(CartResult.Empty, billingName("Pat Lee", PaymentMethod.CREDIT_CARD))
        // Klarna takes digits and some marks in a name, but no lone letter and no name of digits alone.
        assertEquals(missing, billingName("", PaymentMethod.KLARNA))
        assertEquals(CartResult.Empty, billingName("", PaymentMethod.KLARNA, optional = true))
        assertEquals(CartResult.Empty, billingName("O'Neil 2", PaymentMethod.KLARNA))
        assertEquals(wrong, billingName("P", PaymentMethod.KLARNA))
        assertEquals(wrong, billingName("1234", PaymentMethod.KLARNA))

        val us = CountryDetail("United States", "1", "USA", "US")
        val canada = CountryDetail("Canada", "1", "CAN", "CA")
        // Klarna accepts the United States but not Canada, a credit card accepts Canada, and no
        // country at all fails whatever the method.
        assertTrue(us.isCountryValid(PaymentMethod.KLARNA))
        assertFalse(canada.isCountryValid(PaymentMethod.KLARNA))
        assertTrue(canada.isCountryValid(PaymentMethod.CREDIT_CARD))
        assertFalse(null.isCountryValid(PaymentMethod.CREDIT_CARD))
    }

    @Test
    fun aBillingZipIsCheckedForLengthThenFormInItsCountry() {
        // The boolean is true for Canada. A null US zip is missing and three digits give the US
        // length message. Five characters with a letter pass the length check but fail the form,
        // and the message names the zip field.
        assertEquals(invalid(R.string.template_checkout_field_required_4, R.string.label_checkout_zip_lowercase),
            getBillingZipCodeValidationResult(null, false, resources))
        assertEquals(invalid(R.string.error_screen_billing_address_invalid_usa_zip_code), getBillingZipCodeValidationResult("021", false, resources))
        assertEquals(invalid(R.string.invalid_field_template_for_klarna, R.string.label_checkout_zip),
            getBillingZipCodeValidationResult("0211A", false, resources))
        assertEquals(CartResult.Empty, getBillingZipCodeValidationResult("02110", false, resources))

        // A Canadian postal code follows the same order: empty is missing and three characters
        // give the Canada length message. A seven-character code with a mark fails the form, and a
        // letter-digit code with its space passes.
        assertEquals(invalid(R.string.template_checkout_field_required_4, R.string.postal_code_lowercase),
            getBillingZipCodeValidationResult("", true, resources))
        assertEquals(invalid(R.string.error_screen_billing_address_invalid_canada_zip_code), getBillingZipCodeValidationResult("K1A", true, resources))
        assertEquals(invalid(R.string.invalid_field_template_for_klarna, R.string.postal_code_lowercase),
            getBillingZipCodeValidationResult("K1A 0B!", true, resources))
        assertEquals(CartResult.Empty, getBillingZipCodeValidationResult("K1A 0B1", true, resources))
    }
}

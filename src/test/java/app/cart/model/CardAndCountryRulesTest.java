/*
 * Pins examples for three model helpers: card brand detection from a number's prefix, country
 * matching across names and ISO codes, and phone formatting on an address book entry.
 */
package app.cart.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The card-brand, country and phone rules that card entry and the address forms rest on. */
public class CardAndCountryRulesTest {
    @Test
    public void cardBrandComesFromTheLeadingDigits() {
        // Each number starts with its brand's leading digits: 4 for Visa, 55 for Mastercard, 34
        // for Amex, 6011 for Discover. 9999 matches none of them and gives NONE.
        assertEquals(CardType.VISA, CardType.Companion.getPaymentCardType("4111111111111111"));
        assertEquals(CardType.MASTERCARD, CardType.Companion.getPaymentCardType("5500000000000004"));
        assertEquals(CardType.AMEX, CardType.Companion.getPaymentCardType("340000000000009"));
        assertEquals(CardType.DISCOVER, CardType.Companion.getPaymentCardType("6011000000000004"));
        assertEquals(CardType.NONE, CardType.Companion.getPaymentCardType("9999"));
        // Amex takes 15 digits, one fewer than the 16 of the other examples.
        assertEquals(15, CardType.AMEX.getCardNumberLength());
    }

    @Test
    public void countriesMatchByNameOrIsoCode() {
        // The lower-case ISO code is accepted as Canada.
        assertTrue(CountryCode.Companion.isCountryIsUSAOrCanada("can"));
        assertFalse(CountryCode.Companion.isCountryIsUSAOrCanada("Mexico"));
        assertEquals("USA", CountryCode.Companion.getCountryISOCode3("United States"));
        assertEquals("CA", CountryCode.Companion.getCountryISOCode2ByCountry("Canada"));
        // An input that is already an ISO-3 code comes back unchanged.
        assertEquals("MEX", CountryCode.Companion.getCountryISOCode3("MEX"));
    }

    @Test
    public void anAddressBookEntryShowsItsTenDigitPhoneNumberInParts() {
        CartModels.AddressBookEntry entry = new CartModels.AddressBookEntry(null, null, "Pat", "Lee", null, null, "1 Main St",
                null, null, "Boston", "MA", "02110", "USA", "6175550123", null, null, null, null, false, null);
        // Ten digits split 3-3-4: the area code in parentheses, then the exchange and line joined
        // by a hyphen.
        assertEquals("(617) 555-0123", entry.formattedPhoneNumber());
    }
}

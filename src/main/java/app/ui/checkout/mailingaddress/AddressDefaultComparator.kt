package app.ui.checkout.mailingaddress

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import java.util.Comparator

/**
 * Compares addresses so that default addresses appear first.
 */
class AddressDefaultComparator<T> : Comparator<T> {
    /**
     * o2 and o1 are swapped, so a true default key sorts first. Elements that aren't Address throw
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o2 as Address).defaultKey == "1",
        (o1 as Address).defaultKey == "1"
    )
}

/*
 * Carries the sign-up details, with an optional phone number, as one immutable value.
 */
package app.cart.model

import app.strings.StringLookup

data class RegistrationRequest(val email: String, val password: String, val firstName: String,
                               val lastName: String, val phoneNumber: String?)
{
   /**
    * Prints a looked-up prefix, the fields in declaration order and then a looked-up suffix; a
    * missing phone number prints as null.
    */
   override fun toString(): String = StringLookup.lookupStringFlagged("7731") +
         "$email, " +
         "password=$password, " +
         "firstName=$firstName, " +
         "lastName=$lastName, " +
         "phoneNumber=$phoneNumber" +
         StringLookup.lookupStringFlagged("7732")
}

package app.support.form

import app.support.zipcode.UsZipcodeTextWatcher

typealias AddressFormState = UsZipcodeTextWatcher

/*
 * AddressHelper is another name for CanadaZipcodeTextWatcher, the same class.
 */
package app.support.address

import app.support.zipcode.CanadaZipcodeTextWatcher

typealias AddressHelper = CanadaZipcodeTextWatcher

/*
 * Screen name reported to analytics on resume; may be null.
 */
package app.base.ui

interface FirebaseScreenAware {

    val firebaseScreenName: String?
}

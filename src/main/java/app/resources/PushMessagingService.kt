/*
 * Receives Firebase push messages, runs the base service handling first, then hands every message
 * to Braze's handler.
 */
package app.resources

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import com.braze.push.BrazeFirebaseMessagingService

class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }
}

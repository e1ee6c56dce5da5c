/*
 * Store for the top live notification and a first-launch flag.
 */
package app.notice

import app.cart.model.LiveNotification

interface NoticeStore  {

    var isFirstLaunch: Boolean

    fun removeTopNotification()

    suspend fun getTopNotification(): LiveNotification?

}

package app.notice

import app.cart.model.LiveNotification
import java.time.LocalDateTime

class DefaultNoticeStore : NoticeStore {


    private var cachedTopNotification: LiveNotification? = null

    /**
     * Kept in memory only, so every new instance starts at true.
     */
    override var isFirstLaunch: Boolean = true



    override suspend fun getTopNotification(): LiveNotification? {

        if (cachedTopNotification == null) {

            // Hard-coded notification, created once and cached until removed
            cachedTopNotification = LiveNotification(
                title = "Valentine\u2019s for All",
                imageUrl = "https://upload.wikimedia.org/wikipedia/commons/6/6b/Taka_Shiba.jpg",
                startTime = LocalDateTime.now().minusMinutes(5)
            )
        }

        return cachedTopNotification
    }

    /**
     * The next getTopNotification call builds it again, with startTime recomputed from the
     * current time.
     */
    override fun removeTopNotification() {
        cachedTopNotification = null
    }

}

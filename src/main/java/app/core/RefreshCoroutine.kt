/*
 * Forwards a suspending refresh call straight to the given data refresher.
 */
package app.core

internal class RefreshCoroutine(
    private val refresher: DataRefresher,
) {
    suspend fun refresh() {
        refresher.refresh()
    }
}

/*
 * Logs a clickstream event each time the view model's flag emits true.
 */
package ui.home

suspend fun HomeScreenFragment.collectClickstreamLog() {
    viewModelOf().isClickstreamEventLogged.collect { isClickstreamEventLogged ->
        if (isClickstreamEventLogged) viewModelOf().logClickstreamEvent()
    }
}

/*
 * Publishes whether the device has usable internet as a Boolean LiveData event. When observers
 * become active, it first posts the state read from the active network's capabilities. It then
 * registers a callback for validated internet networks on Wi-Fi, cellular, Ethernet or VPN, and
 * unregisters it when observers go inactive. The callback posts true when a network becomes
 * available and false when one is lost. A flag shared by both callbacks means a "restored" log is
 * written only after a "lost" log.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.resources.R
import app.core.repository.datadog.DataDogRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkConnectivityLiveData(context: Context) : SingleLiveEvent<Boolean>(), KoinComponent {
    val dataDogRepository: DataDogRepository by inject()
    val resource: Resources by inject()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Set by onLost and cleared by onAvailable, so the restore message is logged once per loss,
     * not for every network that becomes available.
     */
    private var isDatadogNetworkLogNeeded = false

    private val networkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .build()
    }

    /**
     * A VPN transport is judged by the active NetworkInfo connection state instead of the
     * capability checks. Any other network needs both INTERNET and VALIDATED plus one listed
     * transport. Null capabilities, as when there is no active network, give false.
     */
    private fun isNetworkCapabilitiesValid(capabilities: NetworkCapabilities?): Boolean = capabilities?.run {
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN).valueOrDefault() ->
                connectivityManager.activeNetworkInfo?.isConnected.valueOrDefault()
            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                (
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) -> true
            else -> false
        }
    } ?: false

    private val networkConnectionCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (isDatadogNetworkLogNeeded) {
                dataDogRepository.log(resource.getString(R.string.datadog_log_network_connectivity_restored))
                isDatadogNetworkLogNeeded = false
            }
            // Posted whether or not a log was written, so each newly available matching network
            // sends true again.
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Called per lost matching network, so false may be posted while another matching
            // network is still connected.
            postValue(false)
            dataDogRepository.log(resource.getString(R.string.datadog_log_network_connectivity_lost))
            isDatadogNetworkLogNeeded = true
        }
    }

    override fun onActive() {
        super.onActive()
        // Posting the current state before registering gives observers a value even if no callback
        // fires soon.
        refreshConnectivityState()
        connectivityManager.registerNetworkCallback(networkRequest, networkConnectionCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // Keeps each registration in onActive paired with one unregistration.
        connectivityManager.unregisterNetworkCallback(networkConnectionCallback)
    }

    private fun refreshConnectivityState() {
        postValue(checkInternetAvailability())
    }

    /**
     * Synchronous check of the current active network that posts nothing, so callers can query
     * without observing.
     */
    fun checkInternetAvailability(): Boolean =
        isNetworkCapabilitiesValid(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
}

/*
 * Publishes whether the device has any usable network, wrapped in Event, to LiveData observers.
 * While observed, it seeds the state from a direct connectivity check, then tracks networks
 * reported by a ConnectivityManager callback in a list touched only on the main thread. Connected
 * means that list is non-empty, and a new Event is emitted only when that answer changes.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import event.Event
import app.util.isNetworkConnected

class NetworkStateLiveData(private val context: Context) : LiveData<Event<Boolean>>() {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private var connected: Boolean? = null

    private fun setConnected(isConnected: Boolean) {
        // The field starts null, so the first check always emits; after that an unchanged result
        // is dropped.
        if (connected == isConnected) return
        connected = isConnected
        value = Event(isConnected)
    }

    private val activeNetworks: MutableList<Network> = mutableListOf()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val networkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .build()
    }

    private val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                // Callbacks arrive off the main thread; posting keeps the list and setValue on the
                // main thread.
                mainHandler.post {
                    // Matches by networkHandle so a network reported twice is stored once.
                    if (!activeNetworks.any { it.networkHandle == network.networkHandle }) {
                        activeNetworks.add(network)
                    }

                    setConnected(activeNetworks.isNotEmpty())
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)

                mainHandler.post {
                    activeNetworks.removeAll { it.networkHandle == network.networkHandle }

                    setConnected(activeNetworks.isNotEmpty())
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()

        setConnected(context.isNetworkConnected())

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()

        // Cleared so a later onActive starts from the direct check, not stale entries.
        activeNetworks.clear()

        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

/*
 * Callback for connectivity changes that receives both the new network state and the new Wi-Fi
 * state.
 */
package app.network;

public interface NetworkListener {
  void onConnectivityChanged(boolean networkConnected, boolean wifiConnected);
}

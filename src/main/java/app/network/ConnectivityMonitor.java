/*
 * Tracks whether the device has a network connection and a Wi-Fi connection, and tells the
 * listeners when either changes. On each broadcast it gets, the receiver reads both states again
 * through CommonUtils and compares them with the stored values. This class creates the receiver
 * but does not register it; receiverRegistered and listeners are public fields for the caller.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityMonitor {
  public final Context appContext;
  public final List<NetworkListener> listeners;
  public boolean receiverRegistered;
  public final BroadcastReceiver receiver; 
  /**
   * Both flags start false, so the first broadcast that reports a connection counts as a change.
   */
  public boolean networkConnected;
  public boolean wifiConnected;

  public ConnectivityMonitor(Context context) {
    super();
    this.listeners = new ArrayList<>();
    this.receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context receivedContext, Intent intent) {
        boolean wasNetworkConnected = networkConnected;
        boolean wasWifiConnected = wifiConnected;
        networkConnected = CommonUtils.isNetworkConnected();
        wifiConnected = CommonUtils.isWifiConnected();
        Log.d("ConnectivityMonitor", "connectivity changed, isNetworkConnected: " + networkConnected
            + ", isWifiConnected: " + wifiConnected);
        // Notify listeners only when either state actually changed
        if(wasNetworkConnected != networkConnected || wasWifiConnected != wifiConnected) {
          for(NetworkListener listener : listeners) {
            listener.onConnectivityChanged(networkConnected, wifiConnected);
          }
        }
      }
    };
    // Only the application context is stored, so an Activity passed in is not kept by this object.
    this.appContext = context.getApplicationContext();
  }
}

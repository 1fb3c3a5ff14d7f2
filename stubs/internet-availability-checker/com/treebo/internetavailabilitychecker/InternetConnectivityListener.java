// Stand-in for the refused InternetAvailabilityChecker library (com.treebo:internetavailabilitychecker):
// only what this app uses, the listener interface that MainActivity implements.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}

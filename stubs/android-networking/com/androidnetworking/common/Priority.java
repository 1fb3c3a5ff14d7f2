// Stand-in for the refused AndroidNetworking library: the request priority. Queued requests
// start in this order (IMMEDIATE before HIGH).
package com.androidnetworking.common;

/**
 * Lacks LOW and MEDIUM, unlike the library.
 */
public enum Priority {
    HIGH,
    IMMEDIATE
}

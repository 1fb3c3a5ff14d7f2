// Stand-in for the refused AndroidNetworking library: the error handed to onError. Its message
// tells what failed: the connection, the server's HTTP status with the reply body, or the
// parsing of the reply.
package com.androidnetworking.error;

/**
 * Has no getErrorCode, getErrorBody or getErrorDetail, unlike the library's ANError.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Follows one transfer: its state and bytes, and the listener it tells.
 */
public class TransferObserver {

    private final int id;
    private final long bytesTotal;
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private long bytesTransferred;
    private Exception error;
    private boolean told;

    TransferObserver(int id, long bytesTotal) {
        this.id = id;
        this.bytesTotal = bytesTotal;
    }

    /**
     * Sets the listener; one set after the transfer ended is told the end at once.
     */
    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (state == TransferState.COMPLETED || state == TransferState.FAILED) {
            tell();
        }
    }

    public TransferState getState() {
        return state;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    /**
     * Records the end of the transfer and tells the listener (called on the main thread).
     */
    void finish(long transferred, Exception failure) {
        bytesTransferred = transferred;
        error = failure;
        state = failure == null ? TransferState.COMPLETED : TransferState.FAILED;
        tell();
    }

    /**
     * Tells the listener once only: one progress call with the full count, or onError, and then
     * the end state. The real observer also reports IN_PROGRESS and progress steps as bytes move.
     */
    private void tell() {
        if (listener == null || told) {
            return;
        }
        told = true;
        if (error == null) {
            listener.onProgressChanged(id, bytesTransferred, bytesTotal);
        } else {
            listener.onError(id, error);
        }
        listener.onStateChanged(id, state);
    }
}

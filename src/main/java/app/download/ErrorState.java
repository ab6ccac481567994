/*
 * Pairs a failure with the number of retries made so far.
 */
package app.download;

public final class ErrorState {
    public Throwable error;
    public int retryCount;

}

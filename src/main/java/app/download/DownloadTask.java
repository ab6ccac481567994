/*
 * Holds one download's target file path, URL, listener, cached Retrofit API and full content
 * length, plus a state number that the subscriber and the progress source update.
 */
package app.download;

public final class DownloadTask {

    public final String filePath;
    public final String url;
    public int state;
    public final DownloadListener listener;
    public DownloadApi api;
    /**
     * Zero until the first response. It is raised to the body length whenever that length is at
     * least as large, so it keeps the largest length seen.
     */
    public long contentLength;

    public DownloadTask(String filePath, String url, DownloadListener downloadListener) {
        this.url = url;
        String string = this.url;

        // scheme and host are split off here but not kept
        int index = string.indexOf("://");
        if (index != -1) {
            string.substring(0, index + 3);
            string = string.substring(index + 3);
        }
        int index1 = string.indexOf("/");
        if (index1 != -1) {
            string.substring(0, index1 + 1);
        }

        listener = downloadListener;
        this.filePath = filePath;
    }

}

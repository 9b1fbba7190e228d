// Stand-in for the renamed PRDownloader library (not served here).
package request;

/** Stands in for the renamed PRDownloader's request data: what to fetch and where to put it. */
public final class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}

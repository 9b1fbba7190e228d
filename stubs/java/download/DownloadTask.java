// Stand-in for the renamed PRDownloader library (not served here).
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;

import downloader.Downloader;
import downloader.DownloaderConfig;
import listener.DownloadResultListener;
import request.DownloadRequest;

/**
 * Stands in for the renamed PRDownloader's DownloadRequest: start() downloads on the download
 * thread into dirPath/fileName (through a .temp file) and reports to the listener on the main
 * thread.
 */
public final class DownloadTask {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public final int start(final DownloadResultListener listener) {
        // Ids come from a counter starting at 1, so repeating a download gives a new id;
        // PRDownloader instead derives the id from the url, directory and file name.
        final int id = NEXT_ID.getAndIncrement();
        listener.onStartOrResume();
        Downloader.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    Downloader.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final Exception e) {
                    Downloader.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        });
        return id;
    }

    private void download() throws IOException {
        DownloaderConfig config = DownloaderConfig.instance;
        HttpURLConnection connection = config.httpClientFactory.open(request.url);
        try {
            if (config.interceptor != null) {
                config.interceptor.intercept(connection);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            File dir = new File(request.dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File temp = new File(dir, request.fileName + ".temp");
            InputStream in = connection.getInputStream();
            // The temp file is always rewritten from the first byte, whereas PRDownloader resumes
            // a partial temp file with a range request.
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            File target = new File(dir, request.fileName);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            connection.disconnect();
        }
    }
}

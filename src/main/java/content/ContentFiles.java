package content;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import http.HttpClientFactory;

/**
 * Files of the content server: media and wallpapers downloaded into the cache.
 */
public final class ContentFiles {

    private ContentFiles() {
    }

    /**
     * Downloads url into target; blocks, so callers run it off the main thread. The data goes to
     * a part file first, so target exists only once the download is complete.
     */
    public static void download(Context context, File target, String url) throws IOException {
        // The part file sits beside target, so the final rename stays within one directory.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpClientFactory.resolve(url)).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Anything but 200 fails before a file or directory is touched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File dir = target.getParentFile();
            // A failed mkdirs shows up as the FileOutputStream error below.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // renameTo reports failure by returning false, so it is turned into an exception here.
            if (!part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
        } finally {
            connection.disconnect();
            // After a successful rename the part file no longer exists; after a failure this
            // removes the partial data.
            part.delete();
        }
    }
}

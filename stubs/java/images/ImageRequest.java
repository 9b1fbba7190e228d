// Stands in for the image loading library's request (Picasso-like RequestCreator).
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import http.HttpClientFactory;

/**
 * One image load: into() shows the placeholder at once, downloads the bitmap (through
 * HttpClientFactory.resolve) on a background thread and sets it on the main thread, unless the
 * view has been given another url meanwhile (recycled rows). A failed download keeps the placeholder.
 */
public final class ImageRequest {
    private final ImageLoader loader;
    public final String url;
    public int placeholderId;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    /**
     * Nothing is cached here, so each call downloads again, unlike Picasso, which keeps a memory
     * cache.
     */
    public void into(final ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        // Overwrites the view's own tag, which Picasso leaves alone; a tag the caller set is lost.
        view.setTag(url);
        loader.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download();
                if (bitmap == null) {
                    return;
                }
                loader.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(HttpClientFactory.resolve(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

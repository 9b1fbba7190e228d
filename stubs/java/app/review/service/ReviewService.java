// Stand-in for Play Core's service connection manager (Play Core not served here).
package app.review.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.review.exception.ReviewException;
import app.review.log.ReviewLogger;
import tasks.ReviewTaskSource;

/**
 * Binds to the Play Store's review service and runs the queued requests once connected. When the
 * bind is refused, every pending task fails with ReviewException.
 */
public class ReviewService {
    public final Context context;
    public final ReviewLogger logger;
    public final Intent intent;
    public final Object lock = new Object();
    /** Tasks of requests not yet answered; each removes itself when it completes. */
    public final List<ReviewTaskSource> pendingTasks = new ArrayList<ReviewTaskSource>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final List<Runnable> pendingRequests = new ArrayList<Runnable>();
    public IBinder binder;
    public ServiceConnection connection;
    private Handler handler;

    public ReviewService(Context context, ReviewLogger logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
    }

    /** All connection work runs on this handler (the main looper here). */
    public final Handler handler() {
        synchronized (lock) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }

    /** Runs the request now when bound, else queues it and binds if no bind is under way. */
    public final void connect(Runnable request) {
        if (binder != null) {
            request.run();
            return;
        }
        pendingRequests.add(request);
        if (connection != null) {
            return;
        }
        logger.log("Initiate binding to the service.");
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
                binder = service;
                List<Runnable> requests = new ArrayList<Runnable>(pendingRequests);
                pendingRequests.clear();
                for (Runnable queued : requests) {
                    queued.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                binder = null;
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            logger.log("Failed to bind to the service.");
            connection = null;
            pendingRequests.clear();
            failPendingTasks(new ReviewException());
        }
    }

    public final void failPendingTasks(Exception exception) {
        List<ReviewTaskSource> sources;
        synchronized (lock) {
            sources = new ArrayList<ReviewTaskSource>(pendingTasks);
        }
        // Completing a task makes its listener remove it from pendingTasks.
        for (ReviewTaskSource source : sources) {
            if (!source.task.isComplete()) {
                source.task.setException(exception);
            }
        }
    }
}

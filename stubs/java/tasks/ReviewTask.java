// Stand-in for Play Core's Task (Play Core not served here).
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes once, with a result or an exception. Listeners added before completion run on the
 * completing thread; listeners added afterwards run at once.
 */
public class ReviewTask {
    private final Object lock = new Object();
    private final List<CompletionListener> listeners = new ArrayList<CompletionListener>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final void setResult(Object result) {
        synchronized (lock) {
            checkNotComplete();
            this.complete = true;
            this.result = result;
        }
        notifyListeners();
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }
        notifyListeners();
    }

    /**
     * In this stub a listener runs on whichever thread completes the task, or at once on the
     * caller's thread if the task is already complete, unlike Play Core, which calls completion
     * listeners on the main thread.
     */
    public final ReviewTask addListener(CompletionListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private void notifyListeners() {
        List<CompletionListener> toNotify;
        synchronized (lock) {
            toNotify = new ArrayList<CompletionListener>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : toNotify) {
            listener.onComplete(this);
        }
    }
}

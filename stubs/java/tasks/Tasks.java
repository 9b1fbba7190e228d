// Stand-in for Play Core's Tasks (Play Core not served here).
package tasks;

/**
 * Makes tasks that are already complete.
 */
public final class Tasks {

    private Tasks() {
    }

    /** A review task that has already failed with the given exception. */
    public static ReviewTask forException(Exception exception) {
        ReviewTask task = new ReviewTask();
        task.setException(exception);
        return task;
    }
}

package results;

/**
 * What an app.format.Callback receives.
 */
public interface Result {
}

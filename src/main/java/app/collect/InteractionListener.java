package app.collect;

/**
 * Receives interaction events; FormatterBuilder (type 9) only stores it.
 */
public interface InteractionListener {
}

/*
 * Marker interface that joins FormatPart and declares no members of its own.
 */
package app.format;

public interface FormatElement extends FormatPart {}

package app.format;

/**
 * Common type of the format parts; declares nothing.
 */
public interface FormatPart {}

package app.carousel;

/**
 * A position along the carousel where items take a given size; CarouselDebugDecoration draws
 * one line per keyline.
 */
public final class Keyline {
    /** Where the keyline lies along the carousel, in pixels. */
    public float location;
}

package app.carousel;

/**
 * A position along the carousel where items take a given size; CarouselDebugDecoration draws
 * one line per keyline.
 */
public final class Keyline {
}

package app.carousel;

/**
 * A part of the carousel (its pager or listener) that FormatterBuilder type 14 holds.
 */
public class CarouselComponent {
}

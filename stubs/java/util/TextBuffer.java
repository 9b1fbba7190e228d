// Stands in for a renamed library's shared StringBuilder.
package util;

public final class TextBuffer {
    public static final StringBuilder buffer = new StringBuilder();

    private TextBuffer() {
    }
}

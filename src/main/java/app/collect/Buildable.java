/*
 * Something that produces an Object on demand through build().
 */
package app.collect;

public interface Buildable {
    Object build();
}

package app.collect;

/**
 * What a Buildable builds from; FormatterBuilder keeps it in iElementPairs.
 */
public class BuildSpec {
}

package app.collect;

/**
 * What a Buildable builds from; FormatterBuilder keeps it in firstValue.
 */
public class BuildSpec {
}

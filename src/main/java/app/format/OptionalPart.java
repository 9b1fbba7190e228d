/*
 * Element subtype whose constructor accepts a flag and two ints and keeps none of them.
 */
package app.format;

import app.collect.Element;

public final class OptionalPart extends Element {

  public OptionalPart(boolean negative, int date, int month) {}
}

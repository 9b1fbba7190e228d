/*
 * Element subtype whose constructor takes a flag and two ints but stores nothing.
 */
package app.format;

import app.collect.Element;

public final class BoundedDigits extends Element {

  public BoundedDigits(boolean negative, int date, int month) {}
}

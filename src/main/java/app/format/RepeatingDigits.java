/*
 * Element subtype with a three-argument constructor that stores none of its arguments.
 */
package app.format;

import app.collect.Element;

public final class RepeatingDigits extends Element {

  public RepeatingDigits(boolean negative, int date, int month) {}
}

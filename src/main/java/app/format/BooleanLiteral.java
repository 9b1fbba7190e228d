/*
 * Element subtype whose three-argument constructor keeps none of its arguments.
 */
package app.format;

import app.collect.Element;

public final class BooleanLiteral extends Element {

  public BooleanLiteral(boolean negative, int date, int month) {}
}

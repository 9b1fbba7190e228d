/*
 * Element subtype whose constructor ignores its flag and two int arguments.
 */
package app.format;

import app.collect.Element;

public final class ToggleMarker extends Element {

  public ToggleMarker(boolean negative, int date, int month) {}
}

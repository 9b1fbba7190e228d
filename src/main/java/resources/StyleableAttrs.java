/*
 * Keeps five constant int arrays, each named for a group; values can repeat across groups, e.g.
 * 16843173 is the first entry of both ActionBarAttrs and ToolbarAttrs.
 */
package resources;

/**
 * Abstract and without instance members, so the class serves only to hold the arrays.
 */
public abstract class StyleableAttrs {
    public static final int[] ActionBarAttrs = {
            16843173, 16843551, 16844359, 2130903086, 2130903657
    };
    public static final int[] ButtonAttrs = {
            2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559
    };
    public static final int[] CompoundButtonAttrs = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903551, 2130903560, 2130903561, 2130903562, 2130904260
    };
    public static final int[] TextAppearanceAttrs = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static final int[] ToolbarAttrs = {
            16843173, 16844052
    };
}

/*
 * String helpers: one returns the text after the last dot, and the other finds a character from a
 * start index that a flag mask can reset to 0.
 */
package text;

import com.google.android.gms.internal.ads.NullChecks;

public abstract class StringsKt extends KotlinTextBaseLeaf {
	public static String substringAfterLastDot(String str) {
		NullChecks.checkNotNullParameter(str, "<this>");
		NullChecks.checkNotNullParameter(str, "missingDelimiterValue");

		// Searching back from the final index finds the last dot: "a.b.c" gives 3 and returns "c",
		// "abc." returns "", and text without a dot comes back unchanged.
		int lastIndexOf = str.lastIndexOf('.', str.length() - 1);
		if (lastIndexOf != -1) {
			str = str.substring(lastIndexOf + 1, str.length());
			NullChecks.checkNotNullExpressionValue(str, "this as java.lang.String\u2026ing(startIndex, endIndex)");
		}

		return str;
	}

	/**
	 * For "a.b.c" and '.', start 2 with mask 0 returns 3, while mask 2 ignores the start and
	 * returns 1; -1 means no match.
	 */
	public static int indexOfChar(String str, char c, int startIndex, int defaultsMask) {
		// Bit 2 of the mask means the start index was left at its default of 0.
		return str.indexOf(c, (defaultsMask & 2) != 0 ? 0 : startIndex);
	}
}

/*
 * Empty abstract class that extends NullChecks, heading the chain StringsKt inherits.
 */
package text;

import com.google.android.gms.internal.ads.NullChecks;

public abstract class KotlinTextBase extends NullChecks {
}

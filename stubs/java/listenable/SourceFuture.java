// Stands in for Guava's ListenableFuture (com.google.common.util.concurrent), not served here.
package listenable;

import java.util.concurrent.Future;

/**
 * A future another future can follow; AbstractFuture reads its outcome once it is done.
 */
public interface SourceFuture extends Future<Object> {
}

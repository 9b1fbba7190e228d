/*
 * Single-method callback interface that receives a Result through onResult.
 */
package app.format;

import results.Result;

public interface Callback {
  void onResult(Result result);
}

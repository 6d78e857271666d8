/*
 * Four shared ConstantRequestBuilder instances, one for each pairing of the enabled flag with
 * either no direction state or FIRST_STRONG.
 */
package app.ads;

import androidx.core.text.TextDirectionAlgorithm;

public abstract class RequestBuilders {
  public static final ConstantRequestBuilder TEST_FALSE;
  public static final ConstantRequestBuilder EMPTY_FALSE;
  public static final ConstantRequestBuilder EMPTY_TRUE;
  public static final ConstantRequestBuilder TEST_TRUE;

  static {
    // With null state, filter on these two returns their fixed flag directly.
    EMPTY_FALSE = new ConstantRequestBuilder(null, false);
    EMPTY_TRUE = new ConstantRequestBuilder(null, true);

    TextDirectionAlgorithm adapterConfig = TextDirectionAlgorithm.FIRST_STRONG;
    TEST_FALSE = new ConstantRequestBuilder(adapterConfig, false);
    TEST_TRUE = new ConstantRequestBuilder(adapterConfig, true);
  }
}

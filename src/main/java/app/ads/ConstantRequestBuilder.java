/*
 * A RequestBuilder whose enabled answer is fixed when it is built; filter falls back to that flag
 * when the text-direction state is null or its result is neither 0 nor 1.
 */
package app.ads;

import androidx.core.text.TextDirectionAlgorithm;

public final class ConstantRequestBuilder extends RequestBuilder {
  public final boolean enabled;

  public ConstantRequestBuilder(TextDirectionAlgorithm state, boolean enabled) {
    super(state);
    this.enabled = enabled;
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  // Constant builders carry no keywords.
  @Override
  public final void setKeyword(String keyword) {
    throw new UnsupportedOperationException();
  }
}

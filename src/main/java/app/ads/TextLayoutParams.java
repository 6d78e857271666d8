/*
 * Value object holding the paint, direction heuristic, break strategy and hyphenation frequency
 * used to lay out text, read from a PrecomputedText.Params or given directly. equals and hashCode
 * work on the paint's text-affecting attributes rather than on the paint object, and pick locale
 * APIs by SDK level. As a result, two instances built on different TextPaint objects with matching
 * settings can compare equal.
 */
package app.ads;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class TextLayoutParams {
  public final TextPaint paint;
  public final TextDirectionHeuristic direction;
  public final int breakStrategy;
  public final int hyphenationFrequency;

  public TextLayoutParams(PrecomputedText.Params params) {
    paint = params.getTextPaint();
    direction = params.getTextDirection();
    breakStrategy = params.getBreakStrategy();
    hyphenationFrequency = params.getHyphenationFrequency();
  }

  public boolean equals(Object other) {
    boolean equals;
    if (other == this) {
      return true;
    } else if (!(other instanceof TextLayoutParams)) {
      return false;
    } else {
      TextLayoutParams params = (TextLayoutParams)other;
      // Break strategy and hyphenation frequency are compared only on API 23 and above; below that
      // they are ignored.
      if (Build.VERSION.SDK_INT >= 23 && (this.breakStrategy != params.breakStrategy || this.hyphenationFrequency != params.hyphenationFrequency)) {
        equals = false;
      } else if ((this.paint.getTextSize() > params.paint.getTextSize() ? 1 : (this.paint.getTextSize() == params.paint.getTextSize() ? 0 : -1)) == 0 && (this.paint.getTextScaleX() > params.paint.getTextScaleX() ? 1 : (this.paint.getTextScaleX() == params.paint.getTextScaleX() ? 0 : -1)) == 0 && (this.paint.getTextSkewX() > params.paint.getTextSkewX() ? 1 : (this.paint.getTextSkewX() == params.paint.getTextSkewX() ? 0 : -1)) == 0 && (this.paint.getLetterSpacing() > params.paint.getLetterSpacing() ? 1 : (this.paint.getLetterSpacing() == params.paint.getLetterSpacing() ? 0 : -1)) == 0 && TextUtils.equals(this.paint.getFontFeatureSettings(), params.paint.getFontFeatureSettings()) && this.paint.getFlags() == params.paint.getFlags()) {
        // API 24 and above compare whole LocaleLists null-safely; older levels call equals on the
        // single Locale.
        if (Build.VERSION.SDK_INT >= 24) {
          LocaleList textLocales = this.paint.getTextLocales();
          if (!ObjectsCompat.equals(params.paint.getTextLocales(), textLocales)) {
            equals = false;
            // A locale mismatch returns false at once, skipping the typeface and direction checks.
            return equals ? this.direction == params.direction : false;
          }
        } else if (!this.paint.getTextLocale().equals(params.paint.getTextLocale())) {
          equals = false;
          return equals ? this.direction == params.direction : false;
        }

        // Typefaces match when both are null or when equals says so.
        equals = this.paint.getTypeface() == null ? params.paint.getTypeface() == null : this.paint.getTypeface().equals(params.paint.getTypeface());
      } else {
        equals = false;
      }

      // Direction heuristics are compared by identity, so only the same instance counts.
      return equals ? this.direction == params.direction : false;
    }
  }

  public int hashCode() {
    // Uses the locale list on API 24 and above and the single locale below that.
    return Build.VERSION.SDK_INT >= 24 ? ObjectsCompat.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.direction, this.breakStrategy, this.hyphenationFrequency) : ObjectsCompat.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocale(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.direction, this.breakStrategy, this.hyphenationFrequency);
  }

  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("{");
    b.append("textSize=" + this.paint.getTextSize());
    b.append(", textScaleX=" + this.paint.getTextScaleX());
    b.append(", textSkewX=" + this.paint.getTextSkewX());
    b.append(", letterSpacing=" + this.paint.getLetterSpacing());
    b.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());

    if (Build.VERSION.SDK_INT >= 24) {
      b.append(", textLocale=" + this.paint.getTextLocales());
    } else {
      b.append(", textLocale=" + this.paint.getTextLocale());
    }

    b.append(", typeface=" + this.paint.getTypeface());
    // Font variation settings are printed only on API 26 and above.
    if (Build.VERSION.SDK_INT >= 26) {
      b.append(", variationSettings=" + this.paint.getFontVariationSettings());
    }

    b.append(", textDir=" + this.direction);
    b.append(", breakStrategy=" + this.breakStrategy);
    b.append(", hyphenationFrequency=" + this.hyphenationFrequency);
    b.append("}");
    return b.toString();
  }

  public TextLayoutParams(TextPaint paint, TextDirectionHeuristic direction, int breakStrategy, int hyphenationFrequency) {
    if (Build.VERSION.SDK_INT >= 29) {
      new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(direction).build();
    }

    // The paint is stored by reference, so later changes to it alter the results of equals,
    // hashCode and toString.
    this.paint = paint;
    this.direction = direction;
    this.breakStrategy = breakStrategy;
    this.hyphenationFrequency = hyphenationFrequency;
  }
}

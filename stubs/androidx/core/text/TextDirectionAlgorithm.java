// Stand-in for androidx.core's private TextDirectionHeuristicsCompat.TextDirectionAlgorithm (R8 put
// it under another name): match(text, start) is checkRtl over the text from start to its end, giving
// 0 for right-to-left, 1 for left-to-right and 2 when the text does not tell. FIRST_STRONG is the
// first-strong algorithm.
package androidx.core.text;

public interface TextDirectionAlgorithm {
    TextDirectionAlgorithm FIRST_STRONG = (source, start) -> {
        int result = 2;
        for (int i = start; i < source.length() && result == 2; i++) {
            switch (Character.getDirectionality(source.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    result = 1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    result = 0;
                    break;
                default:
                    break;
            }
        }
        return result;
    };

    int match(CharSequence source, int start);
}

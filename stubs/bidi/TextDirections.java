// Stand-in for androidx.core's TextDirectionHeuristicsCompat internals (not public): the fallback check, left-to-right when the text gives no decision.
package bidi;

import callbacks.TaggedCallback;

public final class TextDirections {
    public static final TaggedCallback FALLBACK = new TaggedCallback((TextDirectionAlgorithm) null, false);
}

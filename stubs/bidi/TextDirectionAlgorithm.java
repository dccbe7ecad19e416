// Stand-in for androidx.core's private text-direction algorithm type (TextDirectionHeuristicsCompat internals, not public): the algorithm a direction check uses.
package bidi;

public interface TextDirectionAlgorithm {
}

/*
 * Reads and matches bytes from a segmented buffer whose head segment links onward through field f
 * until it wraps back to the head. readUtf8Line ends a line at index k and consumes a one- or
 * two-byte terminator. select walks an int-encoded trie from options.p across segment boundaries,
 * remembering the last prefix index seen, and reports a full match, a prefix match, no match or
 * exhaustion.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import sd.f_2;
import sd.o_2;
import sd.r_2;

public abstract class OkioUtil {
  /**
   * Byte n of this array is the lowercase hex digit for value n, for n from 0 to 15.
   */
  public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(kotlin.text.Charsets.UTF_8);

  public static final String readUtf8Line(f_2 source, long k) {
    // When k is positive and the byte just before index k is '\r', i = k - 1 is passed instead of
    // k and two bytes are skipped, so a CRLF pair is dropped together; otherwise one byte is
    // skipped.
    if (k > 0) {
      long i = k - 1;
      if (source.O(i) == ((byte) '\r')) {
        String line = source.f0(i, kotlin.text.Charsets.UTF_8);
        source.skip(2);
        return line;
      }
    }
    String line = source.f0(k, kotlin.text.Charsets.UTF_8);
    source.skip(1);
    return line;
  }

  /**
   * Walks the option trie over the buffered bytes and returns the index of the matched option,
   * -1 when none matches, or -2 when the input ran out and truncated results were asked for.
   */
  public static final int select(f_2 source, o_2 options, boolean truncated) {
    Intrinsics.checkNotNullParameter(options, "options");
    r_2 head = source.o;
    if (head != null) {
      byte[] data = head.a;
      int pos = head.b;
      int limit = head.c;
      // Each trie node starts with two ints: scanOrSelect and a prefix index, where -1 means none.
      int[] trie = options.p;
      r_2 segment = head;
      int prefixIndex = -1;
      int triePos = 0;
      navigate:
      while (true) {
        int scanOrSelect = trie[triePos];
        int possiblePrefixIndex = trie[triePos + 1];
        triePos += 2;
        // Keeps the latest prefix index, so a mismatch further on still returns the longest prefix
        // that matched.
        if (possiblePrefixIndex != -1) {
          prefixIndex = possiblePrefixIndex;
        }
        // A null segment means the input wrapped back to the head, so the loop ends through the
        // truncated check.
        if (segment == null) {
          break;
        }
        int nextPos;
        int nextStep;
        if (scanOrSelect < 0) {
          // A run of bytes that must all match.
          int scanEnd = -scanOrSelect + triePos;
          while (true) {
            nextPos = pos + 1;
            int value = data[pos] & 0xff;
            int nextTriePos = triePos + 1;
            if (value != trie[triePos]) {
              return prefixIndex;
            }
            boolean scanComplete = nextTriePos == scanEnd;
            if (nextPos == limit) {
              Intrinsics.checkNotNull(segment);
              segment = segment.f;
              Intrinsics.checkNotNull(segment);
              nextPos = segment.b;
              data = segment.a;
              limit = segment.c;
              // Wrapping back to head means the buffer has ended; a scan that stops partway ends
              // the walk as truncated.
              if (segment == head) {
                if (!scanComplete) {
                  break navigate;
                }
                segment = null;
              }
            }
            if (scanComplete) {
              nextStep = trie[nextTriePos];
              break;
            }
            pos = nextPos;
            triePos = nextTriePos;
          }
        } else {
          // One of several possible next bytes.
          nextPos = pos + 1;
          int value = data[pos] & 0xff;
          // For node [2, p, 'a', 'b', stepA, stepB], a 'b' matches at triePos 3, and nextStep is
          // trie[3 + 2], which is stepB.
          int selectEnd = triePos + scanOrSelect;
          while (true) {
            if (triePos == selectEnd) {
              return prefixIndex;
            }
            if (value == trie[triePos]) {
              nextStep = trie[triePos + scanOrSelect];
              if (nextPos == limit) {
                segment = segment.f;
                Intrinsics.checkNotNull(segment);
                nextPos = segment.b;
                data = segment.a;
                limit = segment.c;
                if (segment == head) {
                  segment = null;
                }
              }
              break;
            }
            triePos++;
          }
        }
        // A non-negative step is the matched option index; a negative one is the negated trie
        // offset of the next node.
        if (nextStep >= 0) {
          return nextStep;
        }
        triePos = -nextStep;
        pos = nextPos;
      }
      if (truncated) {
        return -2;
      }
      return prefixIndex;
    }
    // An empty buffer matches nothing, so the result is -1, or -2 when truncated results were
    // asked for.
    if (!truncated) {
      return -1;
    }
    return -2;
  }
}

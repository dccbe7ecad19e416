/*
 * Orders Comparable values by natural order in mode 0, and by reverse order in any other mode,
 * through two shared instances.
 */
package app.sorting;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
  public final int mode;

  public OrderComparator(int mode) {
    this.mode = mode;
  }

  @Override
  public int compare(Object o1, Object o2) {
    // compare(1, 2) gives a negative result in mode 0; every other mode swaps the arguments, so it
    // gives a positive one.
    switch (mode) {
      case 0:
        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        // A null argument throws here before compareTo runs.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);

      default:
        Comparable a2 = (Comparable) o1;
        Comparable b2 = (Comparable) o2;
        Intrinsics.checkNotNullParameter(a2, "a");
        Intrinsics.checkNotNullParameter(b2, "b");
        return b2.compareTo(a2);

    }
  }

  @Override
  public Comparator reversed() {
    switch (mode) {
      case 0:
        return REVERSE_ORDER;
      default:
        return NATURAL_ORDER;
    }
  }

  public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);
  public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);
}

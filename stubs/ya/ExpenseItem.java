// Stand-in for a library's configuration type (library internals, not served) that ConfigHolder, a decompiled library copy, keeps; nothing reads its members here.
package ya;

public final class ExpenseItem {
}

// Stand-in for an AndroidX Activity internal (the back-press dispatcher a merged callback class is built with; the app reads nothing from it).
package androidx.activity;

public final class x_2 {
}

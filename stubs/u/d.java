// Stand-in for AndroidX ConstraintLayout solver internals (not served here): the solver's pools.
package u;

public final class d {
}

// Stand-in for EventBus internals (the served library keeps them private): one queued event post; c links the next.
package vd;

public final class i_2 {
    public Object event;
    public i_2 c;
}

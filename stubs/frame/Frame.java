// Stand-in for a frame of a library's frame animation (library internals, not served) that StepAnimatorListener, a decompiled library copy, steps through.
package frame;

public class Frame {
}

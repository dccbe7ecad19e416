// Stand-in for a library's frame animation (library internals, not served) that StepAnimatorListener, a decompiled library copy, steps through: its frames, the index and frame shown, and the listener told of the end.
package sequence;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

import frame.Frame;

public class FrameSequence {
    public final List<Frame> frames = new ArrayList<>();
    public int frameIndex;
    public Frame currentFrame;
    public Animator.AnimatorListener listener;
}

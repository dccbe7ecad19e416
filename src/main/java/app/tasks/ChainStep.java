package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import app.ui.VoteListFragment;

/**
 * A small step handed to another part of the app, chosen by kind: 10 reloads the votes of the
 * VoteListFragment in target (reloadVotes(), after a vote dialog closes); 21 and 22 are the next link of
 * app.tasks.SerialExecutor's chain, calling the Callable (21) or running the Runnable (22) in
 * target once the previous link is done.
 */
public final class ChainStep implements Continuation {
    public final int kind;
    public final Object target;

    public ChainStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void reloadVotes() {
        ((VoteListFragment) target).loadVotes();
    }

    @Override
    public Object then(Task task) {
        try {
            if (kind == 21) {
                return Task.forResult(((Callable) target).call());
            }
            ((Runnable) target).run();
            return Task.forResult(null);
        } catch (Exception e) {
            return Task.forException(e);
        }
    }
}

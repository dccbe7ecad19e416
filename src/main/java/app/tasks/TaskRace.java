package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.ApiResponseHandler2;
import app.ui.ChargeInfoListener;

import p6.h_2;
import p6.p_2;

import callbacks.TaskResultCallback;

import executors.DirectExecutor;

/**
 * Feeds two tasks into one shared completion source and returns the task of that source.
 */
public abstract class TaskRace {
  public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor(1);

  /**
   * Both tasks report to one callback sharing one finished flag. The returned task belongs to
   * backUp, never to either input.
   */
  public static p_2 race(p_2 first, p_2 second) {
    ChargeInfoListener tokenSource = new ChargeInfoListener(12);
    h_2 backUp = new h_2((ApiResponseHandler2) tokenSource.handler);
    AtomicBoolean finished = new AtomicBoolean(false);
    TaskResultCallback callback = new TaskResultCallback(backUp, finished, tokenSource, 5);
    first.e(DIRECT_EXECUTOR, callback);
    second.e(DIRECT_EXECUTOR, callback);
    return backUp.a;
  }
}

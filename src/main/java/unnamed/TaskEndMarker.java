package unnamed;

import android.os.SystemClock;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * Runs just after a bracketed task: the task is no longer pending, and one that held the thread
 * longer than the lock watch period is logged.
 */
public class TaskEndMarker implements Runnable {

  public final DalsatecHandler target;

  public TaskEndMarker(DalsatecHandler target) {
    this.target = target;
  }

  @Override
  public final void run() {
    // Decremented whether or not the task ran long.
    int pending = target.pendingCount.decrementAndGet();
    // TaskStartMarker must have run first, or taskStartTime is stale.
    long cost = SystemClock.uptimeMillis() - target.taskStartTime;
    if (cost > WatcherLoop.PERIOD_MS) {
      Logger.log("task on [" + Thread.currentThread().getName() + "] took " + cost + "ms, pending " + pending);
    }
  }
}

package unnamed;

import android.os.SystemClock;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * Runs just before a bracketed task and notes its start time on the handler.
 */
public class TaskStartMarker implements Runnable {

  public final int kind;
  public final DalsatecHandler target;

  public TaskStartMarker(int kind, DalsatecHandler target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // uptimeMillis, the same clock as TaskEndMarker, so deep sleep is not counted in the cost.
    target.taskStartTime = SystemClock.uptimeMillis();
  }
}

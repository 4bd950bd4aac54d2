package unnamed;

import android.os.Looper;
import android.os.SystemClock;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * The lock watcher: wakes every period and, when the main thread has not stamped the time for
 * three periods, logs where the main thread stands. Each block is logged once. Ends when
 * interrupted.
 */
public final class WatcherLoop implements Runnable {

  /**
   * With 3 periods allowed, a block is logged after more than 9999 ms without a stamp.
   */
  public static final long PERIOD_MS = 3333L;

  public final int kind;

  public WatcherLoop(int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    long reported = -1L;
    while (!Thread.currentThread().isInterrupted()) {
      try {
        Thread.sleep(PERIOD_MS);
      } catch (InterruptedException e) {
        return;
      }
      long stamp = DalsatecHandler.watchStartTime;
      long blocked = SystemClock.elapsedRealtime() - stamp;
      // A stamp that has already been reported is skipped, so one block is logged once, not every
      // period.
      if (blocked > 3 * PERIOD_MS && stamp != reported) {
        reported = stamp;
        StringBuilder trace = new StringBuilder("main thread blocked " + blocked + "ms");
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
          trace.append("\n\tat ").append(element);
        }
        Logger.log(trace.toString());
      }
    }
  }
}

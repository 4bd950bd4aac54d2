package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * Runs on the main looper every lock watch period and stamps the time, so the watcher can tell
 * that the main thread still answers.
 */
public final class WatchdogTick implements Runnable {

  public final int kind;
  public final Handler target;

  public WatchdogTick(int kind, Handler target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // The same clock WatcherLoop reads, so wall-clock changes do not skew the difference.
    DalsatecHandler.watchStartTime = SystemClock.elapsedRealtime();
    // Reposts itself, so one post keeps the stamp fresh every period while the looper runs.
    target.postDelayed(this, WatcherLoop.PERIOD_MS);
  }
}

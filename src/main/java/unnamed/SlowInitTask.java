package unnamed;

import com.dalsatec.core.BaseApplication;

/**
 * The start work that BaseApplication leaves to its slow thread: it records the process start in
 * the log file, off the main thread.
 */
public final class SlowInitTask implements Runnable {

  @Override
  public final void run() {
    // Thread name, process name and pid tell one process's start line from another's.
    Logger.log("slow init on [" + Thread.currentThread().getName() + "] process "
        + BaseApplication.currentProcessName() + " pid " + android.os.Process.myPid());
  }
}

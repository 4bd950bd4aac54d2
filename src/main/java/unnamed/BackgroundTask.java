/*
 * Runnable that does one of three jobs on its target, chosen by kind. Kind 0 starts single-image
 * picking for a NewImageFeature, and kind 1 hands a MiscTaskRunnable to a new executor. Any other
 * kind refreshes a WidgetDesignMiuiActivity's design UI. The target must match the kind, or the
 * cast fails.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignMiuiActivity;
import com.jalnezo.widget.picture.feature.NewImageFeature;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {

  public final int kind;
  public final Object target;

  public BackgroundTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        NewImageFeature.pickSingleImage((NewImageFeature) target);
        break;
      case 1:
        // Core size 0, maximum 1 and zero keep-alive give a single worker that runs the task and
        // then exits once the unbounded queue is empty.
        new ThreadPoolExecutor(
            0,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue()
        ).execute(new MiscTaskRunnable(3, (Context) target));
        break;
      default:
        {
          WidgetDesignMiuiActivity widgetDesignMiuiActivity = (WidgetDesignMiuiActivity) target;
          widgetDesignMiuiActivity.designViewModel.updateDesignUI();
        }
        break;
    }
  }
}

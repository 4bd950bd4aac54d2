/*
 * Runs Runnables on an Android Handler's thread, either directly through scheduleDirect or through
 * workers that can cancel everything they queued at once. Each task is wrapped in a
 * ScheduledRunnable and posted as a delayed Message. That wrapper is the returned Disposable, and
 * it reports errors instead of throwing them. Messages are always marked asynchronous, because the
 * only constructor sets async to true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
	public final Handler handler;
	public final boolean async;

	public HandlerScheduler(Handler handler) {
		this.handler = handler;
		async = true;
	}

	@Override
	public final Worker createWorker() {
		return new HandlerWorker(handler, async);
	}

	public static final class HandlerWorker extends Worker {
		public final Handler handler;
		public final boolean async;

		public volatile boolean disposed;

		public HandlerWorker(Handler handler, boolean async) {
			this.handler = handler;
			this.async = async;
		}

		@Override
		public final void dispose() {
			disposed = true;
			// Removes every pending message whose obj is this worker, which schedule sets on each
			// message it posts.
			handler.removeCallbacksAndMessages(this /* token */);
		}

		@Override
		public final boolean isDisposed() {
			return disposed;
		}

		@Override
		@SuppressLint("NewApi") // Checking for async
		public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
			if (unit == null) {
				throw new NullPointerException("unit == null");
			}

			// A disposed worker accepts nothing and returns a Disposable that is already disposed.
			if (disposed) {
				return EmptyDisposable.INSTANCE;
			}

			ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

			Message message = Message.obtain(handler, scheduled);
			message.obj = this; // Used as token for batch disposal of this worker's runnables.

			// Asynchronous messages are not held back by the looper's synchronization barriers.
			if (async) {
				message.setAsynchronous(true);
			}

			handler.sendMessageDelayed(message, unit.toMillis(delay));

			// Re-check disposed state for removing in case we were racing a call to dispose().
			if (disposed) {
				handler.removeCallbacks(scheduled);
				return EmptyDisposable.INSTANCE;
			}

			return scheduled;
		}
	}

	@Override
	@SuppressLint("NewApi")
	public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		if (unit == null) {
			throw new NullPointerException("unit == null");
		}

		// Unlike worker tasks, this message carries no token, so only disposing the returned
		// object cancels it.
		ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);

		Message message = Message.obtain(this.handler, scheduled);
		if (async) {
			message.setAsynchronous(true);
		}

		this.handler.sendMessageDelayed(message, unit.toMillis(delay));
		return scheduled;
	}

	public static final class ScheduledRunnable implements Runnable, Disposable {
		public final Handler handler;
		public final Runnable delegate;

		public volatile boolean disposed; // Tracked solely for isDisposed().

		public ScheduledRunnable(Handler handler, Runnable delegate) {
			this.handler = handler;
			this.delegate = delegate;
		}

		@Override
		public final void dispose() {
			handler.removeCallbacks(this);
			disposed = true;
		}

		@Override
		public final boolean isDisposed() {
			return disposed;
		}

		@Override
		public final void run() {
			// Catching here keeps a failing task from propagating out through the Handler; the
			// error goes to RxErrorUtils.reportError instead.
			try {
				delegate.run();
			} catch (Throwable t) {
				RxErrorUtils.reportError(t);
			}
		}
	}
}

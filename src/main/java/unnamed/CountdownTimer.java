package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler, which is bound to the looper of the thread that constructs the
 * timer. That thread must therefore have a looper.
 */
public abstract class CountdownTimer {

	private final long millisInFuture;
	private final long countDownInterval;
	private long stopTimeMillis;

	private boolean cancelled = false;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to
	 *            {@link #start()} until the countdown is done and
	 *            {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive
	 *            {@link #onTick(long)} callbacks.
	 */
	public CountdownTimer(long millisInFuture, long countDownInterval) {
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
	}

	/**
	 * Cancel the countdown.
	 */
	public final synchronized void cancel() {
		this.cancelled = true;
		// Message what=1 is the only message used, so removing it stops all pending ticks. The
		// cancelled flag also covers a message already being handled.
		handler.removeMessages(1);
	}

	/**
	 * Start the countdown.
	 */
	public final synchronized CountdownTimer start() {
		this.cancelled = false;
		// A non-positive duration finishes immediately and never calls onTick.
		if (millisInFuture <= 0) {
			onFinish();
		} else {
			stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
			handler.sendMessage(handler.obtainMessage(1));
		}

		return this;
	}

	/**
	 * Callback fired on regular interval.
	 *
	 * @param millisUntilFinished
	 *            The amount of time until finished.
	 */
	public abstract void onTick(long millisUntilFinished);

	/**
	 * Callback fired when the time is up.
	 */
	public abstract void onFinish();

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Uses the same lock as start and cancel, so a cancel cannot interleave with a tick.
			synchronized (CountdownTimer.this) {
				if (cancelled) {
					return;
				}

				final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

				if (millisLeft <= 0) {
					onFinish();
					return;
				} else if (millisLeft < countDownInterval) {
					// With less than one interval left, no further onTick fires. The next message
					// lands exactly at the end and calls onFinish.
					handler.sendMessageDelayed(obtainMessage(1), millisLeft);
				} else {
					long lastTickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);

					long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

					// If onTick overran, whole missed intervals are skipped instead of firing
					// catch-up ticks. With interval 1000 and onTick taking 2500, the delay goes
					// -1500 → -500 → 500.
					while (delay < 0)
						delay += countDownInterval;

					handler.sendMessageDelayed(obtainMessage(1), delay);
				}
			}
		}
	};

}

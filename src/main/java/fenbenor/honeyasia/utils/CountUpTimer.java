package fenbenor.honeyasia.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Implementation of a version of
 * {@link android.os.CountDownTimer CountDownTimer} that counts up from
 * the given point in time without a stop time (unlike CDT which can count down
 * from a time in the future to the current time, or vice versa: up or down but <i>to/from</i>
 * a <i>predetermined</i> time)
 */
public abstract class CountUpTimer {
    private static final int MSG = 1;
    // The interval in millis that the user receives callbacks
    private final long interval;

    /**
     * @param interval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountUpTimer(long interval) {
        this.interval = interval;
    }

    /**
     * Control call to stop the timer.  This can now be restarted with any subsequent call to .start()
     */
    public void stop() {
        handler.removeMessages(MSG);
    }

    /**
     * Control call to start the timer count-up from 0
     */
    public void start() {
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock changes do
        // not shift t.
        base = SystemClock.elapsedRealtime();
        // Sent with no delay, so the first onTick fires right away with t near 0.
        handler.sendMessage(handler.obtainMessage(MSG));
    }

    /**
     * Control call to restart the timer count-up from 0
     */
    public void reset() {
        synchronized(this) {
            // Only moves the base. Ticks keep coming, and the next t counts from this moment.
            base = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Callback fired on regular interval.
     * @param t The amount of time that has passed since the timer was started.
     */
    public abstract void onTick(long t);

    private long base;
    /**
     * A Handler built with no Looper binds to the constructing thread's Looper. Construct the
     * timer on a Looper thread, and onTick runs there.
     */
    private Handler handler =  new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized(CountUpTimer.this) {
                final long t = SystemClock.elapsedRealtime() - base;
                onTick(t);
                // The next tick is queued only after onTick returns, so a slow onTick stretches
                // the spacing. t stays accurate because it is measured from base.
                sendMessageDelayed(obtainMessage(MSG), CountUpTimer.this.interval);
            }
        }
    };
}

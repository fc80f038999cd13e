package cn.lanvovio.www;

import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;

/** The tests' one shared helper: waits for an answer that arrives as a post to the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Polls and idles the main looper until done holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        looper.idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            looper.poll(20);
            looper.idle();
        }
    }
}

/*
 * Runs UpdateChecker against the local AppServer and records each reported version in found,
 * marked daily or forced by the kind of check. check starts one checker with the given forceCheck
 * setting. Answers reach the listener through the main looper, which Robolectric runs only when
 * idled, so waitForAnswers keeps idling it until enough have come. The one test expects two
 * answers from three checks, with the second daily check skipped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.example.raccoon.dialogwidget.app.bean.VersionData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.AppServerRule;

/**
 * The check that runs without being asked for runs at most once a day; a forced check always runs.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Rule
    public final AppServerRule serverRule = new AppServerRule();
    /**
     * Filled by the listeners in the order answers arrive, and read on the test thread after
     * idling.
     */
    private final List<String> found = new ArrayList<>();

    /**
     * Robolectric's clock starts in 1970, so DateUtils would take 1970 for today. Set it to the
     * real time, as a phone's is, so the date the app stores and the date DateUtils reads agree.
     */
    @Before
    public void setClockToNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private void check(boolean force) {
        UpdateChecker checker = new UpdateChecker();
        checker.forceCheck = force;
        checker.listener = new UpdateChecker.UpdateListener() {
            @Override
            public void onUpdateFound(UpdateChecker updater, VersionData v) {
                // The prefix records which kind of check answered, so order and source can be
                // compared as one string.
                found.add((force ? "forced " : "daily ") + v.getVersionName());
            }

            @Override
            public void onUpdateSkipped() {
            }
        };
        checker.checkUpdate();
    }

    /** Runs the main thread's posted work until count answers have come, for at most ten seconds. */
    private void waitForAnswers(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Idles once before looking, so answers already posted are delivered without a wait.
        shadowOf(Looper.getMainLooper()).idle();
        while (found.size() < count) {
            // Fails the test at the ten-second deadline instead of waiting forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // 20 ms between idles lets replies still in flight come in before the next idle
            // delivers them.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void unforcedCheckRunsOnceADay() throws Exception {
        check(false);
        waitForAnswers(1);
        // Checks run one after another, so had the second daily check run, its answer would come
        // before the forced one's.
        check(false);
        check(true);
        waitForAnswers(2);

        // Two entries in this order show that the second daily check gave no answer and the forced
        // one did.
        assertEquals("[daily 4.0_20201005, forced 4.0_20201005]", found.toString());
    }
}

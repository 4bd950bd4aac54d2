package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrialRuleTest {
    private static final long HOUR = 3600 * 1000L;

    @Test
    public void bootPurchaseTrialEndsUnlessVipRunsOn() {
        // Arguments: now, install time, boot purchase time, VIP expiry. 0 is passed where there
        // was no purchase or VIP.
        long now = 1_700_000_000_000L;
        // Without a boot purchase the trial is one day from install.
        assertFalse(ContextIntentFactory.isTrialExpired(now, now - 23 * HOUR, 0, 0));
        // Exactly 24 hours already counts as expired, while exactly 72 hours after a boot purchase
        // does not.
        assertTrue(ContextIntentFactory.isTrialExpired(now, now - 24 * HOUR, 0, 0));
        // A boot purchase gives three days from its own time.
        assertFalse(ContextIntentFactory.isTrialExpired(now, now - 100 * HOUR, now - 72 * HOUR, 0));
        assertTrue(ContextIntentFactory.isTrialExpired(now, now - 100 * HOUR, now - 73 * HOUR, 0));
        // A VIP that has not yet expired is never a lapsed trial.
        assertFalse(ContextIntentFactory.isTrialExpired(now, now - 100 * HOUR, now - 100 * HOUR, now + 1));
    }
}

/*
 * Checks how VersionStrategy.determine maps an optional setting: null, empty or "true" give POM,
 * "false" gives NONE, and a version string such as 1.2-rc-5 gives EXTERNAL.
 */
package ch.qualerex.ju.versioverride;

import org.junit.Assert;
import org.junit.Test;

public class VersionStrategyTest {

    @Test
    public void testDetermine() throws Exception {
        VersionStrategy strategy = VersionStrategy.determine(null);
        // Asserting non-null first makes a null result fail on its own rather than as a mismatch
        // against POM.
        Assert.assertNotNull(strategy);
        Assert.assertEquals(VersionStrategy.POM, strategy);

        strategy = VersionStrategy.determine("");
        Assert.assertNotNull(strategy);
        Assert.assertEquals(VersionStrategy.POM, strategy);

        strategy = VersionStrategy.determine("true");
        Assert.assertNotNull(strategy);
        Assert.assertEquals(VersionStrategy.POM, strategy);

        strategy = VersionStrategy.determine("false");
        Assert.assertNotNull(strategy);
        Assert.assertEquals(VersionStrategy.NONE, strategy);

        strategy = VersionStrategy.determine("1.2-rc-5");
        Assert.assertNotNull(strategy);
        Assert.assertEquals(VersionStrategy.EXTERNAL, strategy);
    }
}

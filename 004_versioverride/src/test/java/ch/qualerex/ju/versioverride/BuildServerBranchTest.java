/*
 * Tests branch matching and the RELEASE_VERSIONED prefix for Bamboo. System properties are set,
 * which AbstractBuildServer reads before environment variables.
 */
package ch.qualerex.ju.versioverride;

import org.apache.maven.model.Model;
import org.codehaus.plexus.logging.console.ConsoleLogger;
import org.junit.Assert;
import org.junit.Test;

public class BuildServerBranchTest extends AbstractVersionOverrideTest {
    @Test
    public void isOnBranch_ignoresOrigin() {
        BuildServer srv = BuildServerType.BAMBOO.getBuildServer();
        // With "origin/" stripped, "origin/master" counts as master.
        System.setProperty("bamboo_planRepository_branch", "origin/master");
        Assert.assertTrue(srv.isOnMasterBranch());
        Assert.assertFalse(srv.isOnDevelopBranch());
        System.setProperty("bamboo_planRepository_branch", "develop");
        Assert.assertTrue(srv.isOnDevelopBranch());
    }

    @Test
    public void releaseVersioned_takesPrefixFromBranch() throws Exception {
        System.setProperty("bamboo_buildNumber", "5");
        System.setProperty("bamboo_planRepository_branch", "origin/release/2.0");
        System.setProperty("classifier.type", "RELEASE_VERSIONED");
        Model model = new Model();
        model.setVersion("1.0-SNAPSHOT");
        // "origin/release/2.0" loses "origin/" and splits into [release, 2.0]. The first segment
        // equals the default prefix "release", so both segments are kept, giving "release-2.0".
        // The Bamboo build number then adds "-5".
        Assert.assertEquals("release-2.0-5", new GeneratedVersion(model, new ConsoleLogger()).getOverriddenVersion());
    }
}

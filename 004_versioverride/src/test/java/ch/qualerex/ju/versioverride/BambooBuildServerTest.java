/*
 * Checks that the build server from BuildServerType.BAMBOO reports a fixed build number and job
 * name, and that AbstractBuildServer.detectBuildServer returns BAMBOO. Each test fetches its build
 * server afresh from the enum, so the tests share nothing beyond the mocked Maven model.
 */
package ch.qualerex.ju.versioverride;

import org.apache.maven.model.Model;
import org.codehaus.plexus.logging.console.ConsoleLogger;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.runners.MockitoJUnitRunner;

@RunWith(MockitoJUnitRunner.class)
public class BambooBuildServerTest extends AbstractVersionOverrideTest {
    @Mock
    Model model = Mockito.mock(Model.class);

    @Test
    public void testGetBuildNumber() throws Exception {
        BuildServer srv = BuildServerType.BAMBOO.getBuildServer();
        // The build number is compared as a string, so "123" must match exactly, with no padding,
        // prefix or surrounding whitespace.
        Assert.assertEquals("123", srv.getBuildNumber());
    }

    @Test
    public void testGetJobName() throws Exception {
        BuildServer srv = BuildServerType.BAMBOO.getBuildServer();
        Assert.assertEquals("bamboo-build", srv.getJobName());
    }

    @Test
    public void testDetectBuildServer() throws Exception {
        Mockito.when(model.getVersion()).thenReturn("5.8.1.4-RC");
        Mockito.when(model.getGroupId()).thenReturn("ch.qualerex.ju.ch.qualerex.ju.versioverride.1");
        // The expected result is the enum constant itself, so detection must hand back BAMBOO and
        // not merely an equivalent server.
        Assert.assertEquals(BuildServerType.BAMBOO, AbstractBuildServer.detectBuildServer(new ConsoleLogger()));
    }
}

/*
 * Checks that the build server from BuildServerType.JENKINS reports a fixed build number and job
 * name, and that AbstractBuildServer.detectBuildServer returns JENKINS. Each test gets its server
 * straight from the enum constant and compares plain strings.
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
public class JenkinsBuildServerTest extends AbstractVersionOverrideTest {
    @Mock
    Model model = Mockito.mock(Model.class);

    @Test
    public void testGetBuildNumber() throws Exception {
        BuildServer srv = BuildServerType.JENKINS.getBuildServer();
        Assert.assertEquals("321", srv.getBuildNumber());
    }

    @Test
    public void testGetJobName() throws Exception {
        BuildServer srv = BuildServerType.JENKINS.getBuildServer();
        // The job name must match "foobar_build" exactly, underscore included, since assertEquals
        // compares the whole string.
        Assert.assertEquals("foobar_build", srv.getJobName());
    }

    @Test
    public void testDetectBuildServer() throws Exception {
        Mockito.when(model.getVersion()).thenReturn("5.8.1.4-RC");
        Mockito.when(model.getGroupId()).thenReturn("ch.qualerex.ju.ch.qualerex.ju.versioverride.1");
        // Detection gets a console logger for its output; the test passes only when the returned
        // constant is JENKINS.
        Assert.assertEquals(BuildServerType.JENKINS, AbstractBuildServer.detectBuildServer(new ConsoleLogger()));
    }
}

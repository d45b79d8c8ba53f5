/*
 * Checks that GeneratedVersion, built from a mocked Maven model while the bamboo_buildNumber
 * system property is set, reports the model's version with that build number appended.
 */
package ch.qualerex.ju.versioverride;

import java.io.IOException;

import org.apache.maven.model.Model;
import org.codehaus.plexus.logging.console.ConsoleLogger;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.runners.MockitoJUnitRunner;

@RunWith(MockitoJUnitRunner.class)
public class GeneratedVersionBambooTest extends AbstractVersionOverrideTest {

	@Mock
    Model m = Mockito.mock(Model.class);
	
	@Test
	public void testGetOverriddenWithinBamboo() throws Exception {
		// The property is set before GeneratedVersion is constructed; the base class
		// restores the system properties afterwards.
		System.setProperty("bamboo_buildNumber", "654");
		try {
			
	        Mockito.when(m.getVersion()).thenReturn("9.1-RC");
	        Mockito.when(m.getGroupId()).thenReturn("ch.qualerex.ju.ch.qualerex.ju.versioverride.4");
			GeneratedVersion versionOverride = new GeneratedVersion(m, new ConsoleLogger());
			
	        Assert.assertNotNull(m);
	        // The stubbed version "9.1-RC" and the build number "654" are joined by a hyphen,
	        // giving "9.1-RC-654".
	        Assert.assertEquals("9.1-RC-654", versionOverride.getOverriddenVersion());
			
		} catch (IOException e) {
			// An IOException thrown inside the try block is reported as a test failure carrying
			// its message.
			Assert.fail(e.getMessage());
		}
		
	}
	
}

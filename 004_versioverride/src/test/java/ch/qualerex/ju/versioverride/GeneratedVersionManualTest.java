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
public class GeneratedVersionManualTest extends AbstractVersionOverrideTest {

	@Mock
    Model m = Mockito.mock(Model.class);
	
	@Test
	public void testSetVersionManually() throws Exception {
		// MANUAL mode replaces the base version with the manual prefix, so "abc-123" with prefix
		// "my-prefix" yields "my-prefix-1".
		System.setProperty("classifier.type", "MANUAL");
		System.setProperty("classifier.manualPrefix", "my-prefix");
		try {
			
	        Mockito.when(m.getVersion()).thenReturn("abc-123");
	        Mockito.when(m.getGroupId()).thenReturn("ch.qualerex.ju.ch.qualerex.ju.versioverride.1");
			GeneratedVersion versionOverride = new GeneratedVersion(m, new ConsoleLogger());
			
	        Assert.assertNotNull(m);
	        // The trailing "-1" is the build number of a local build.
	        Assert.assertEquals("my-prefix-1", versionOverride.getOverriddenVersion());
			
		} catch (IOException e) {
			Assert.fail(e.getMessage());
		}
		
	}
	
	@Test
	public void testDefaultIsused_ifNoPrefixIsSpecified() throws Exception {
		// Without classifier.manualPrefix the base version itself acts as the prefix, giving
		// "abc-123-1". The base class restores the system properties after each test, so no
		// earlier test leaves that property set.
		System.setProperty("classifier.type", "MANUAL");
		try {
			
	        Mockito.when(m.getVersion()).thenReturn("abc-123");
	        Mockito.when(m.getGroupId()).thenReturn("ch.qualerex.ju.ch.qualerex.ju.versioverride.1");
			GeneratedVersion versionOverride = new GeneratedVersion(m, new ConsoleLogger());
			
	        Assert.assertNotNull(m);
	        Assert.assertEquals("abc-123-1", versionOverride.getOverriddenVersion());
			
		} catch (IOException e) {
			Assert.fail(e.getMessage());
		}
		
	}
	
}

/*
 * Checks DefaultEnvironment.getenv against System.getenv for one set variable and one unset
 * variable.
 */
package ch.qualerex.ju.jasypt;

import org.junit.Assert;
import org.junit.Test;

public class DefaultEnvironmentTest {
	@Test
	public void getenv_answersProcessEnvironment() {
		Environment env = new DefaultEnvironment();
		String name = System.getenv().keySet().iterator().next();
		Assert.assertEquals(System.getenv(name), env.getenv(name));
		// The nanoTime suffix makes the name almost surely unset.
		Assert.assertNull(env.getenv("JU_NOT_SET_" + System.nanoTime()));
	}
}

package ch.qualerex.ju.ee.test;

import ch.qualerex.ju.ee.webtest.WebTest;

import org.junit.Rule;

/**
 * Base class for web tests that are executed within a web container.
 */
public abstract class WebContainerTest extends WebTest {
	/**
	 * JUnit Rule that runs the tests remotely in the container.
	 */
	@Rule
	public ContainerTestRunnerRule testRunnerRule = new ContainerTestRunnerRule(ContainerTestRunnerRule.TestRunnerType.REMOTE_TEST);
}

package ch.qualerex.ju.versioverride;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests: restores the system properties that a test sets.
 */
public abstract class AbstractVersionOverrideTest {
    private Properties properties;

    @Before
    public void saveSystemProperties() {
        // This takes a copy, because tests change the live properties.
        this.properties = (Properties) System.getProperties().clone();
    }

    @After
    public void restoreSystemProperties() {
        // Replacing the whole object also drops any properties a test added.
        System.setProperties(this.properties);
    }
}

/*
 * Supplies environment variable values from the current process by delegating to System.getenv.
 */
package ch.qualerex.ju.jasypt;

public class DefaultEnvironment implements Environment {
	/* (non-Javadoc)
	 * @see ch.qualerex.ju.jasypt.Environment#getenv(java.lang.String)
	 */
	@Override
	public String getenv(String envName) {
		// Returns null when the variable is not defined.
		return System.getenv(envName);
	}
}

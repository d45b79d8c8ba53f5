package ch.qualerex.ju.jasypt;

/**
 * Indirection over environment lookup, letting callers substitute another source in place of the
 * real process environment.
 */
public interface Environment {
	/**
	 * Retrieves an environment variable.
	 * @param envName Name of the environment variable
	 * @return Value of the given environment variable
	 */
	String getenv(String envName);
}

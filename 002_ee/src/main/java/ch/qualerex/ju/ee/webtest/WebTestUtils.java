package ch.qualerex.ju.ee.webtest;

import org.openqa.selenium.WebDriver;

/**
 * Helper functions for Selenium web tests.
 */
public final class WebTestUtils {
	/**
	 * This class has only static helpers and is never instantiated.
	 */
	private WebTestUtils() {
	}

	/**
	 * Loads the page with the specified URL in the driver.
	 * 
	 * @param driver Driver to load the page in
	 * @param pageUrl URL of the page
	 */
	public static void getPage(WebDriver driver, String pageUrl) {
		driver.get(pageUrl);
	}
}

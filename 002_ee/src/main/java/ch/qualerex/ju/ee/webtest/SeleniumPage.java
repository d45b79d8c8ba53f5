package ch.qualerex.ju.ee.webtest;

import org.openqa.selenium.WebDriver;

/**
 * Base class for Selenium Web Test page wrappers. A subclass should provide a getPage()
 * method that doesn't need a parameter to go to the corresponding web page.
 */
public abstract class SeleniumPage {
	/**
	 * Final, so each page object stays bound to one driver for its whole life.
	 */
	protected final WebDriver driver;

	protected SeleniumPage(WebDriver driver) {
		this.driver = driver;
	}

	/**
	 * Get the page with the specified URL. This method should be used by the <code>getPage()</code>
	 * method of subclasses.
	 * 
	 * @param pageUrl The page to load using this page object.
	 */
	protected final void getPage(String pageUrl) {
		// Loads the page through the driver given at construction, so subclasses never pick their
		// own.
		WebTestUtils.getPage(this.driver, pageUrl);
	}
}

/*
 * Tests that a SeleniumPage subclass loads a URL in the driver it was built with. It writes a
 * one-line HTML file to a temporary folder, opens its file URI with HtmlUnitDriver, and checks the
 * page title.
 */
package ch.qualerex.ju.ee.webtest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

public class SeleniumPageTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static class HelloPage extends SeleniumPage {
		private final String url;

		HelloPage(WebDriver driver, String url) {
			super(driver);
			this.url = url;
		}

		/**
		 * Goes through the inherited getPage(String), which is the behaviour under test.
		 */
		void getPage() {
			this.getPage(this.url);
		}
	}

	@Test
	public void getPage_loadsPageInDriver() throws Exception {
		File html = this.folder.newFile("hello.html");
		Files.writeString(html.toPath(), "<html><head><title>Hello ju</title></head><body></body></html>");
		WebDriver driver = new HtmlUnitDriver();
		try {
			new HelloPage(driver, html.toURI().toString()).getPage();
			Assert.assertEquals("Hello ju", driver.getTitle());
		} finally {
			// Quits the driver even when the assertion fails.
			driver.quit();
		}
	}
}

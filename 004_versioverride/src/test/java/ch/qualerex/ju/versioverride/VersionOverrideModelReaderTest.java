/*
 * Tests the reader on three POMs that all have version 2.0. ROOT declares group g, MODULE belongs
 * to g only through its parent, and OTHER is in another group.
 */
package ch.qualerex.ju.versioverride;

import java.io.StringReader;

import org.apache.maven.model.Model;
import org.codehaus.plexus.logging.console.ConsoleLogger;
import org.junit.Assert;
import org.junit.Test;

public class VersionOverrideModelReaderTest extends AbstractVersionOverrideTest {
    private static final String ROOT = "<project><groupId>g</groupId><artifactId>root</artifactId><version>2.0</version></project>";
    private static final String MODULE = "<project><parent><groupId>g</groupId><artifactId>root</artifactId><version>2.0</version></parent>"
            + "<artifactId>module</artifactId></project>";
    private static final String OTHER = "<project><groupId>other</groupId><artifactId>lib</artifactId><version>2.0</version></project>";

    private static Model read(VersionOverrideModelReader reader, String pom) throws Exception {
        // Null options are passed straight on to DefaultModelReader.
        return reader.read(new StringReader(pom), null);
    }

    /**
     * A fresh reader for each test, because the first versioned POM it reads fixes its Version.
     */
    private static VersionOverrideModelReader reader() {
        VersionOverrideModelReader reader = new VersionOverrideModelReader();
        reader.setLogger(new ConsoleLogger());
        return reader;
    }

    @Test
    public void read_overridesVersionOfGroup() throws Exception {
        // Without version.override, the POM strategy applies. Bamboo is detected through this
        // build number, and with no classifier.type the prefix stays "2.0", giving "2.0-7".
        System.setProperty("bamboo_buildNumber", "7");
        VersionOverrideModelReader reader = reader();
        Assert.assertEquals("2.0-7", read(reader, ROOT).getVersion());
        // MODULE has no version of its own; only its parent reference matches g:2.0.
        Assert.assertEquals("2.0-7", read(reader, MODULE).getParent().getVersion());
        // OTHER has the same version but a different group, so it stays as it is.
        Assert.assertEquals("2.0", read(reader, OTHER).getVersion());
    }

    @Test
    public void read_externalVersion() throws Exception {
        // EXTERNAL: the setting is used verbatim as the new version.
        System.setProperty("version.override", "3.1-rc");
        VersionOverrideModelReader reader = reader();
        Assert.assertEquals("3.1-rc", read(reader, ROOT).getVersion());
        Assert.assertEquals("3.1-rc", read(reader, MODULE).getParent().getVersion());
    }

    @Test
    public void read_noOverride() throws Exception {
        System.setProperty("bamboo_buildNumber", "7");
        // "false" selects NONE, so the build number is ignored and nothing is rewritten.
        System.setProperty("version.override", "false");
        VersionOverrideModelReader reader = reader();
        Assert.assertEquals("2.0", read(reader, ROOT).getVersion());
        Assert.assertEquals("2.0", read(reader, MODULE).getParent().getVersion());
    }
}

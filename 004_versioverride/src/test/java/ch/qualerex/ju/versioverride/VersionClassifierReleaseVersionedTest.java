/*
 * Tests that VersionClassifier.getVersionedReleaseIdentifierFromBranch turns a branch name into a
 * release identifier in RELEASE_VERSIONED mode. Most cases check a branch twice, plain and with
 * the remote "origin/" prefix, and expect the same result both times. Nested names such as
 * "release/15.2.0" are joined with hyphens when the first segment equals the version prefix, and
 * otherwise the first segment is dropped. Each test sets process-wide system properties and then
 * builds a fresh classifier for each call.
 */
package ch.qualerex.ju.versioverride;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.codehaus.plexus.logging.console.ConsoleLogger;
import org.junit.Test;
import org.mockito.Mock;

public class VersionClassifierReleaseVersionedTest extends AbstractVersionOverrideTest {

    /**
     * Real build server used by most tests; only the last test needs stubbed behaviour.
     */
    BuildServer buildServer = BuildServerType.UNKNOWN.getBuildServer();

    /**
     * Created directly with mock() in the field initializer, so it exists without any Mockito
     * runner or annotation setup.
     */
    @Mock
    BuildServer mockedBuildServer = mock(BuildServer.class);

    @Test
    public void testGetReleaseCategorySimple() {
        // Selects the versioned-release classification mode that every call below exercises.
        System.setProperty("classifier.type", "RELEASE_VERSIONED");

        String result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("release");
        assertEquals("release", result);

        // Make sure remote origin prefix is ignored
        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/release");
        assertEquals("release", result);
    }

    @Test
    public void testGetReleaseCategoryNumber() {
        System.setProperty("classifier.type", "RELEASE_VERSIONED");

        // A name made only of version digits and dots has no slash, so it comes back unchanged.
        String result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("15.2.0");
        assertEquals("15.2.0", result);

        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/15.2.0");
        assertEquals("15.2.0", result);
    }

    @Test
    public void testGetReleaseCategoryHyphen() {
        System.setProperty("classifier.type", "RELEASE_VERSIONED");

        // A hyphen inside a single segment is kept as is; only slashes split the name into
        // segments.
        String result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("release-15.2.0");
        assertEquals("release-15.2.0", result);

        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/release-15.2.0");
        assertEquals("release-15.2.0", result);
    }

    @Test
    public void testGetNestedReleaseCategoryWithDefaultPrefix() {
        System.setProperty("classifier.type", "RELEASE_VERSIONED");

        // With no prefix property set, "release" acts as the prefix, so "release/15.2.0" becomes
        // "release-15.2.0".
        String result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("release/15.2.0");
        assertEquals("release-15.2.0", result);

        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/release/15.2.0");
        assertEquals("release-15.2.0", result);
    }

    @Test
    public void testGetNestedReleaseCategoryWithUnsetPrefix() {
        System.setProperty("classifier.type", "RELEASE_VERSIONED");

        // "releasexy" starts with "release" but is not equal to it, so the segment is dropped and
        // only "15.2.0" remains.
        String result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("releasexy/15.2.0");
        assertEquals("15.2.0", result);

        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/releasexy/15.2.0");
        assertEquals("15.2.0", result);
    }

    @Test
    public void testGetNestedReleaseCategoryWithVersionPrefix() {
        System.setProperty("classifier.type", "RELEASE_VERSIONED");

        System.setProperty("classifier.versionPrefix", "release");
        String result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("release/15.2.0");
        assertEquals("release-15.2.0", result);

        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/release/15.2.0");
        assertEquals("release-15.2.0", result);

        // Every segment after the prefix is joined with a hyphen: release, 15.2.0, test gives
        // "release-15.2.0-test".
        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/release/15.2.0/test");
        assertEquals("release-15.2.0-test", result);
    }

    @Test
    public void testGetNestedReleaseCategoryWithNonExistingCategory() {
        System.setProperty("classifier.type", "RELEASE_VERSIONED");

        // With the prefix set to "foo", the "release" segment no longer matches and is dropped.
        System.setProperty("classifier.versionPrefix", "foo");
        String result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("release/15.2.0");
        assertEquals("15.2.0", result);

        result = new VersionClassifier(new ConsoleLogger(), buildServer)
                .getVersionedReleaseIdentifierFromBranch("origin/release/15.2.0");
        assertEquals("15.2.0", result);
    }

    @Test
    public void testReleaseVersionClassifierWithEmptyVersionPrefix() throws Exception {
        VersionClassifier classifier = new VersionClassifier(new ConsoleLogger(), mockedBuildServer);

        // Uses the property name "version.prefix", which differs from "classifier.versionPrefix";
        // with an empty value, "release" is still kept in the result.
        System.setProperty("version.prefix", "");

        // The stubbed branch equals the argument passed below, so the expected result holds
        // whichever of the two the classifier reads.
        when(mockedBuildServer.getBranchName()).thenReturn("origin/release/5.6.7/abc");

        assertEquals("release-5.6.7-abc", classifier.getVersionedReleaseIdentifierFromBranch("origin/release/5.6.7/abc"));
    }

}

package ch.qualerex.ju.versioverride;

import java.util.Arrays;

import org.codehaus.plexus.logging.Logger;

/**
 * Gives the prefix of a generated version, by the system property classifier.type.
 */
public class VersionClassifier {
    private final Logger logger;
    private final BuildServer buildServer;

    /**
     * @param logger logs the chosen prefix
     * @param buildServer gives the branch
     */
    public VersionClassifier(Logger logger, BuildServer buildServer) {
        this.logger = logger;
        this.buildServer = buildServer;
    }

    /**
     * Gets the release identifier of a branch: "origin/release/15.2.0" gives "release-15.2.0",
     * "feature/15.2.0" gives "15.2.0" (classifier.versionPrefix, default "release").
     * @param branch branch name
     * @return release identifier
     */
    public String getVersionedReleaseIdentifierFromBranch(String branch) {
        // "feature/15.2.0" splits into ["feature", "15.2.0"]. The first segment is dropped only
        // when more segments follow and it differs from classifier.versionPrefix, which is read on
        // every call.
        String[] segments = AbstractBuildServer.withoutOrigin(branch).split("/");
        int first = segments.length > 1
                && !segments[0].equals(System.getProperty("classifier.versionPrefix", "release")) ? 1 : 0;
        // A single segment comes back as is, so "15.2.0" stays "15.2.0".
        return String.join("-", Arrays.asList(segments).subList(first, segments.length));
    }

    /**
     * Gets the prefix of a generated version.
     * @param pomVersion version in the POM
     * @return prefix
     */
    public String getPrefix(String pomVersion) {
        String type = System.getProperty("classifier.type");
        // An unset or unrecognised type keeps the POM version as the prefix.
        String prefix = pomVersion;
        if ("MANUAL".equals(type)) {
            prefix = System.getProperty("classifier.manualPrefix", pomVersion);
        } else if ("RELEASE_VERSIONED".equals(type)) {
            // The branch is split, so it must not be null here.
            prefix = this.getVersionedReleaseIdentifierFromBranch(this.buildServer.getBranchName());
        }
        this.logger.info("Version prefix by classifier " + type + ": " + prefix);
        return prefix;
    }
}

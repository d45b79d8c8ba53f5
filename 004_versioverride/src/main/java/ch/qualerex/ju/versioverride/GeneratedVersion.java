package ch.qualerex.ju.versioverride;

import java.io.IOException;

import org.apache.maven.model.Model;
import org.codehaus.plexus.logging.Logger;

/**
 * Version generated from a POM's version and the build server: prefix, "-", build number.
 */
public class GeneratedVersion implements Version {
    private final String originalVersion;
    private final String groupId;
    private final String overriddenVersion;

    /**
     * @param model POM that declares the original version
     * @param logger logs the build server and prefix
     * @throws IOException if the build number can't be read
     */
    public GeneratedVersion(Model model, Logger logger) throws IOException {
        this.originalVersion = model.getVersion();
        this.groupId = model.getGroupId();
        // Detection runs on every construction and so follows the current properties. The build
        // number is never null, because UNKNOWN gives "1".
        BuildServer buildServer = AbstractBuildServer.detectBuildServer(logger).getBuildServer();
        // "9.1-RC" with Bamboo build number "654" gives "9.1-RC-654". Depending on
        // classifier.type, the prefix may come from the branch or a manual setting instead.
        this.overriddenVersion = new VersionClassifier(logger, buildServer).getPrefix(this.originalVersion)
                + "-" + buildServer.getBuildNumber();
    }

    @Override
    public String getOriginalVersion() {
        return this.originalVersion;
    }

    @Override
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String getOverriddenVersion() {
        return this.overriddenVersion;
    }
}

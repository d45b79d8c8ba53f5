package ch.qualerex.ju.versioverride;

/**
 * The build servers the extension knows.
 */
public enum BuildServerType {
    /** Atlassian Bamboo. */
    BAMBOO(new BambooBuildServer()),
    /** Jenkins. */
    JENKINS(new JenkinsBuildServer()),
    /** A local build on no build server. */
    UNKNOWN(new UnknownBuildServer());

    /**
     * Each constant holds one instance for the whole JVM. It stores only variable names, so values
     * are read afresh on every call.
     */
    private final BuildServer buildServer;

    BuildServerType(BuildServer buildServer) {
        this.buildServer = buildServer;
    }

    /**
     * Gets the build server of this type.
     * @return build server
     */
    public BuildServer getBuildServer() {
        return this.buildServer;
    }
}

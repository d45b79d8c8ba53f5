package ch.qualerex.ju.versioverride;

import java.io.IOException;

import org.codehaus.plexus.logging.Logger;

/**
 * Build server that reads its values from the system property of a name, else from the
 * environment variable of that name.
 */
public abstract class AbstractBuildServer implements BuildServer {
    private static final String ORIGIN = "origin/";

    private final String buildNumberVariable;
    private final String jobNameVariable;
    private final String branchNameVariable;
    private final String productNameVariable;

    /**
     * @param buildNumberVariable variable of the build number
     * @param jobNameVariable variable of the job name
     * @param branchNameVariable variable of the branch name
     * @param productNameVariable variable of the product name
     */
    protected AbstractBuildServer(String buildNumberVariable, String jobNameVariable, String branchNameVariable,
            String productNameVariable) {
        this.buildNumberVariable = buildNumberVariable;
        this.jobNameVariable = jobNameVariable;
        this.branchNameVariable = branchNameVariable;
        this.productNameVariable = productNameVariable;
    }

    /**
     * Detects the build server this build runs on.
     * @param logger logs what was found
     * @return type of the build server
     * @throws IOException if a build number can't be read
     */
    public static BuildServerType detectBuildServer(Logger logger) throws IOException {
        // The first type whose build number is set; UNKNOWN's always is.
        BuildServerType type = BuildServerType.BAMBOO;
        // This relies on declaration order: BAMBOO, then JENKINS, then UNKNOWN, whose build number
        // is always "1". If UNKNOWN were not last or returned null, the index would run past the
        // end of values().
        while (type.getBuildServer().getBuildNumber() == null) {
            type = BuildServerType.values()[type.ordinal() + 1];
        }
        logger.info("Detected build server: " + type);
        return type;
    }

    /**
     * Only one leading "origin/" is stripped, so "origin/master" gives "master". branch must not
     * be null.
     */
    static String withoutOrigin(String branch) {
        return branch.startsWith(ORIGIN) ? branch.substring(ORIGIN.length()) : branch;
    }

    /**
     * A system property wins over an environment variable of the same name. A null name, as in
     * UnknownBuildServer, reads neither.
     */
    private static String get(String name) {
        if (name == null) {
            return null;
        }
        String value = System.getProperty(name);
        return value != null ? value : System.getenv(name);
    }

    @Override
    public String getBuildNumber() {
        return get(this.buildNumberVariable);
    }

    @Override
    public boolean isOnMasterBranch() {
        return this.isOnBranch("master");
    }

    @Override
    public boolean isOnDevelopBranch() {
        return this.isOnBranch("develop");
    }

    private boolean isOnBranch(String name) {
        String branch = this.getBranchName();
        // A null branch counts as being on no branch.
        return branch != null && name.equals(withoutOrigin(branch));
    }

    @Override
    public String getJobName() {
        return get(this.jobNameVariable);
    }

    @Override
    public String getProductName() {
        return get(this.productNameVariable);
    }

    @Override
    public String getBranchName() {
        return get(this.branchNameVariable);
    }
}

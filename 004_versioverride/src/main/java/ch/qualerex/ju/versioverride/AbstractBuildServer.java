package ch.qualerex.ju.versioverride;

import java.io.IOException;

import org.codehaus.plexus.logging.Logger;

/**
 * Build server that reads its values from the system property of a name, else from the
 * environment variable of that name.
 */
public abstract class AbstractBuildServer implements BuildServer {
    private static final String ORIGIN = "origin/";

    private final String buildNumberName;
    private final String jobNameName;
    private final String branchNameName;
    private final String productNameName;

    /**
     * @param buildNumberName name of the build number
     * @param jobNameName name of the job name
     * @param branchNameName name of the branch name
     * @param productNameName name of the product name
     */
    protected AbstractBuildServer(String buildNumberName, String jobNameName, String branchNameName,
            String productNameName) {
        this.buildNumberName = buildNumberName;
        this.jobNameName = jobNameName;
        this.branchNameName = branchNameName;
        this.productNameName = productNameName;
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
        while (type.getBuildServer().getBuildNumber() == null) {
            type = BuildServerType.values()[type.ordinal() + 1];
        }
        logger.info("Detected build server: " + type);
        return type;
    }

    static String withoutOrigin(String branch) {
        return branch.startsWith(ORIGIN) ? branch.substring(ORIGIN.length()) : branch;
    }

    private static String get(String name) {
        if (name == null) {
            return null;
        }
        String value = System.getProperty(name);
        return value != null ? value : System.getenv(name);
    }

    @Override
    public String getBuildNumber() {
        return get(this.buildNumberName);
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
        return branch != null && name.equals(withoutOrigin(branch));
    }

    @Override
    public String getJobName() {
        return get(this.jobNameName);
    }

    @Override
    public String getProductName() {
        return get(this.productNameName);
    }

    @Override
    public String getBranchName() {
        return get(this.branchNameName);
    }
}

package ch.qualerex.ju.versioverride;

import java.io.IOException;

/**
 * Build server callback interface.
 *
 */
public interface BuildServer {
    /**
     * Gets the build number build server
     * @return build number
     */
    String getBuildNumber() throws IOException;

    /**
     * Checks if current branch is master
     * or not.
     */
    boolean isOnMasterBranch();

    /**
     * Checks if current branch is develop
     * or not.
     */
    boolean isOnDevelopBranch();

    /**
     * Gets the name of job.
     * @return a name of job.
     */
    String getJobName();

    /**
     * Gets the product name.
     * @return a product name
     */
    String getProductName();

    /**
     * Gets the current GIT branch name.
     * @return a branch name, like "develop"
     */
     String getBranchName();

}

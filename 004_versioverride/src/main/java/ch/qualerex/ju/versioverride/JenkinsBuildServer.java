package ch.qualerex.ju.versioverride;

/**
 * Jenkins, read from its job variables.
 */
public class JenkinsBuildServer extends AbstractBuildServer {
    /**
     * Reads the Jenkins variables.
     */
    public JenkinsBuildServer() {
        // JOB_NAME serves as both the job name and the product name.
        super("BUILD_NUMBER", "JOB_NAME", "GIT_BRANCH", "JOB_NAME");
    }
}

package ch.qualerex.ju.versioverride;

/**
 * Bamboo, read from its plan variables.
 */
public class BambooBuildServer extends AbstractBuildServer {
    /**
     * Reads the Bamboo variables.
     */
    public BambooBuildServer() {
        // The job name and the product name come from different plan variables.
        super("bamboo_buildNumber", "bamboo_buildPlanName", "bamboo_planRepository_branch", "bamboo_planName");
    }
}

package ch.qualerex.ju.versioverride;

/**
 * A local build on no build server: no job, branch or product, build number 1.
 */
public class UnknownBuildServer extends AbstractBuildServer {
    /**
     * Reads nothing.
     */
    public UnknownBuildServer() {
        super(null, null, null, null);
    }

    @Override
    public String getBuildNumber() {
        // This is always set, so build server detection stops here.
        return "1";
    }
}

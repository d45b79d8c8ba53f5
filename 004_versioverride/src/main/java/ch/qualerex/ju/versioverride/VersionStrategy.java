package ch.qualerex.ju.versioverride;

/**
 * How the version is overridden, by the setting version.override.
 */
public enum VersionStrategy {
    /** Generated from the POM version and the build server. */
    POM,
    /** Not overridden. */
    NONE,
    /** The setting is the version itself. */
    EXTERNAL;

    /**
     * Determines the strategy of a setting.
     * @param setting value of version.override
     * @return POM for null, "" or "true", NONE for "false", else EXTERNAL
     */
    public static VersionStrategy determine(String setting) {
        // An unset property means POM. Matching is case-sensitive, so "TRUE" yields EXTERNAL with
        // the version "TRUE".
        if (setting == null || setting.isEmpty() || "true".equals(setting)) {
            return POM;
        }
        return "false".equals(setting) ? NONE : EXTERNAL;
    }
}

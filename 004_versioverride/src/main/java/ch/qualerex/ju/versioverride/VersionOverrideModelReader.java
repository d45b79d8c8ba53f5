/*
 * Each read overload lets DefaultModelReader parse the POM, then passes the Model through
 * override. The first model read that has a version, while version.override does not select NONE,
 * fixes the Version that this reader instance keeps. That Version comes from GeneratedVersion for
 * the POM strategy, or from the setting itself for EXTERNAL. Every later model, and every parent
 * reference, whose group and version match that first model's is rewritten to the overridden
 * version. The setting is read again on each call.
 */
package ch.qualerex.ju.versioverride;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Map;

import org.apache.maven.model.Model;
import org.apache.maven.model.Parent;
import org.apache.maven.model.io.DefaultModelReader;
import org.codehaus.plexus.logging.Logger;

/**
 * Model reader that Maven loads as a core extension: it overrides the version of the first POM
 * read that declares one, by the system property version.override, in every POM of that group.
 */
public class VersionOverrideModelReader extends DefaultModelReader {
    private Logger logger;
    /**
     * Null until the first versioned model is seen, then kept for all later reads on this
     * instance.
     */
    private Version version;

    /**
     * @param logger logs each override
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Model read(File input, Map<String, ?> options) throws IOException {
        return this.override(super.read(input, options));
    }

    @Override
    public Model read(Reader input, Map<String, ?> options) throws IOException {
        return this.override(super.read(input, options));
    }

    @Override
    public Model read(InputStream input, Map<String, ?> options) throws IOException {
        return this.override(super.read(input, options));
    }

    private Model override(Model model) throws IOException {
        String setting = System.getProperty("version.override");
        VersionStrategy strategy = VersionStrategy.determine(setting);
        if (strategy == VersionStrategy.NONE) {
            return model;
        }
        Parent parent = model.getParent();
        // A module that omits its groupId inherits its parent's, so the MODULE POM in the tests
        // resolves to "g".
        String groupId = model.getGroupId() == null && parent != null ? parent.getGroupId() : model.getGroupId();
        // A module with only a parent has no version of its own, so it can never be the model that
        // fixes the Version.
        if (this.version == null && model.getVersion() != null) {
            // The GeneratedVersion constructor detects the build server and may throw IOException.
            // The anonymous EXTERNAL version captures the resolved groupId and returns the raw
            // setting.
            this.version = strategy == VersionStrategy.POM ? new GeneratedVersion(model, this.logger)
                    : new Version() {
                        private final String originalVersion = model.getVersion();

                        @Override
                        public String getOriginalVersion() {
                            return this.originalVersion;
                        }

                        @Override
                        public String getGroupId() {
                            return groupId;
                        }

                        @Override
                        public String getOverriddenVersion() {
                            return setting;
                        }
                    };
        }
        if (this.isOverridden(groupId, model.getVersion())) {
            this.logger.info("Overriding version of " + groupId + ":" + model.getArtifactId() + " with "
                    + this.version.getOverriddenVersion());
            model.setVersion(this.version.getOverriddenVersion());
        }
        // Rewriting the parent reference keeps a module pointing at the overridden version of its
        // parent, even when the module itself has no version.
        if (parent != null && this.isOverridden(parent.getGroupId(), parent.getVersion())) {
            parent.setVersion(this.version.getOverriddenVersion());
        }
        return model;
    }

    private boolean isOverridden(String groupId, String version) {
        // Comparing the original version as well as the group leaves alone any POM of that group
        // that declares another version.
        return this.version != null && this.version.getOriginalVersion().equals(version)
                && this.version.getGroupId().equals(groupId);
    }
}

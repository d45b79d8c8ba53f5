/*
 * Exposes an original version, an overridden version and a group id.
 */
package ch.qualerex.ju.versioverride;

public interface Version {
        String getOriginalVersion();

        String getGroupId();

        String getOverriddenVersion();
}

/*
 * Builds components from JSON. The node's versions array becomes ComponentVersions, each entry
 * read as a basepoint or a step with its legacy version and dependencies, and Component.of picks
 * the component class from the identifier. Identifier and version-string reading come from the
 * inherited JsonFactory helpers.
 */
package com.zallador.dcc.comp;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallador.dcc.json.JsonFactory;

import org.incava.ijdk.collect.Iterate;

public class ComponentJsonFactory extends JsonFactory {

    public Component createComponent(String jsonStr) {
        return createComponent(createNode(jsonStr));
    }

    public Component createComponent(JsonNode node) {        
        ComponentVersions versions = createVersions(node.get("versions"));
        return Component.of(createIdentifier(node), versions);
    }

    public ComponentVersions createVersions(JsonNode node) {
        ComponentVersions versions = new ComponentVersions();

        for (JsonNode n : Iterate.over(node)) {
            versions.add(createComponentVersion(n));
        }

        return versions;
    }

    public ComponentVersion createComponentVersion(JsonNode node) {
        String newVerStr = createVersionString(node);
        String legVerStr = createVersionString(node, "legacyVersion");
        JsonNode depsNode = node.get("dependencies");
        // A missing dependencies key yields null dependencies, which findDependencies skips.
        Dependencies deps = depsNode == null ? null : createDependencies(depsNode);
        return ComponentVersion.of(newVerStr, legVerStr, deps);
    }

    /**
     * The preinstall and postinstall lists are read separately from the same dependencies node.
     */
    public Dependencies createDependencies(JsonNode node) {
        InstallDependencies preInstall = createInstallDependencies(node.get("preinstall"));
        InstallDependencies postInstall = createInstallDependencies(node.get("postinstall"));
        return new Dependencies(preInstall, postInstall);
    }

    public InstallDependencies createInstallDependencies(JsonNode node) {
        InstallDependencies deps = new InstallDependencies();

        for (JsonNode it : Iterate.over(node)) {
            deps.add(createInstallDependency(it));
        }

        return deps;
    }

    public InstallDependency createInstallDependency(JsonNode node) {
        // The text of each array entry becomes one dependency.
        return new InstallDependency(node.asText());
    }

}

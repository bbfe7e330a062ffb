package com.zallador.dcc.comp;

import com.zallador.dcc.exec.Env;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Iterate;

/**
   An ordered list of components.
 */
public class Components extends Array<Component> {
    public static final long serialVersionUID = 1;

    /**
       Constructor.
     */
    public Components() {
        // empty
    }

    /**
       Constructor.
     */
    public Components(Array<Component> ary) {
        super(ary);
    }

    /**
       Constructs a new components object based on this one, but with
       the dependencies for version.
     */
    public Components withDependencies(DCCVersion version, Env environment) {
        Components ordered = new Components();

        // Each component is expanded in list order, so its pre-install dependencies land before it
        // and its post-install ones after it.
        for (Component comp : this) {
            ordered.addDependencies(comp, version, environment);
        }

        return ordered;
    }

    public void addDependencies(Component comp, DCCVersion version, Env environment) {
        // A null result means this version lists no dependencies, and the component is added
        // alone.
        Dependencies deps = comp.getVersions().findDependencies(version);

        if (deps != null) {
            addDependencyComponents(version, environment, deps.getPreInstall());
        }

        // The contains checks keep each component once, at the place it was first reached.
        if (!contains(comp)) {
            add(comp);
        }

        if (deps != null) {
            addDependencyComponents(version, environment, deps.getPostInstall());
        }
    }

    public void addDependencyComponents(DCCVersion version, Env environment, InstallDependencies ids) {
        for (InstallDependency id : Iterate.over(ids)) {
            String name = id.getName();
            // The component is looked up by name only; findComponent throws for a name it cannot
            // resolve.
            Component c = environment.findComponent(null, name);

            if (!contains(c)) {
                addDependencies(c, version, environment);
            }
        }
    }
}

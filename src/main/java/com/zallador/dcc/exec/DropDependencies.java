/*
 * Blocks a drop that would leave an installed component without something it depends on. check
 * splits the installed names into those being dropped and those staying. It then reads each
 * staying component's dependencies for the given version from the environment, and throws if any
 * of them is in the drop set.
 */
package com.zallador.dcc.exec;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.Dependencies;
import com.zallador.dcc.comp.InstallDependency;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;

public class DropDependencies {
    public DropDependencies() {
    }
    
    public boolean check(Array<String> installed, Array<Component> components, DCCVersion version, Env environment) {
        // A name stays when no component in the drop set has it.
        Array<String> postDrop = Array.<String>empty();
        for (String name: installed) {
          boolean willDrop = false;
          for (Component comp : components) {
            if (name.equals(comp.getName())) {
              willDrop = true;
            }
          }
          if (!willDrop) { 
            postDrop.add(name);
          }
        }

        Array<String> dropNames = Array.<String>empty();
        for (Component comp : components) {
          dropNames.add(comp.getName());
        }

        Hash<String, Array<String>> dependencies = Hash.<String, Array<String>>empty();

        // Staying names that the environment does not know are skipped, both here and in the check
        // below.
        for (String name : postDrop) {
          Component comp = environment.getComponent(null, name);
          Logs.devLog("comp", comp);
          if (comp == null) {
            continue;
          }

          // Only the dependency names are kept, and they are compared with the drop names as plain
          // strings.
          Dependencies deps = comp.getVersions().findDependencies(version);
          Logs.devLog("deps", deps);
          Array<InstallDependency> all = deps.getAll();
          Logs.devLog("all", all);
          Array<String> names = Array.<String>empty();
          for (InstallDependency id : all) {
            names.add(id.getName());
          }
          dependencies.put(name, names);
        }

        // The first staying component with a match throws. For example, with A and B installed, A
        // being dropped and B depending on A, the message is "Not dropping B because of installed
        // dependency A". With two or more matches the noun becomes "dependencies" and the names
        // are joined with ", ".
        for (String name : postDrop) {
          Component comp = environment.getComponent(null, name);
          Logs.devLog("comp", comp);
          if (comp == null) {
            continue;
          }

          String compName = comp.getName();
          Array<String> compDeps = dependencies.get(compName);
          Logs.devLog("compDeps", compDeps);
          Array<String> deps = compDeps.intersection(dropNames);
          Logs.devLog("deps", deps);
          if (!deps.isEmpty()) {
            String noun = deps.size() > 1 ? "dependencies" : "dependency";
            throw new RuntimeException("Not dropping " + compName + " because of installed " + noun + " " + deps.join(", "));
          }
        }

        // Never returns false; a failed check shows only as the exception.
        return true;
    }

}

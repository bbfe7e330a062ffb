package com.zallador.dcc.app;

import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * The {@code Build} class serves to provide information about the build.
 */
public class Build {
    
    /**
     * Returns the MANIFEST path for the JAR that includes this class, derived
     * from the resource URL of this class file.
     * 
     * @return  The JAR-specific MANIFEST path, or null if this class file
     *          cannot be located.
     */
    public static String getManifestPath() {
        var cls = Build.class;
        var clsName = cls.getSimpleName() + ".class";
        var clsRes = cls.getResource(clsName);
        var clsPath = clsRes == null ? null : clsRes.toString();
        // Swaps the trailing fully qualified class file path for the manifest entry, so that for a
        // URL ending in "com/zallador/dcc/app/Build.class" the result ends in
        // "META-INF/MANIFEST.MF" at the same root. The dots in the class name act as regex
        // wildcards that also match the slashes.
        return clsPath == null 
                    ? clsPath 
                    : clsPath.replaceFirst(cls.getName() + ".class$", "META-INF/MANIFEST.MF"); 
    }

    /**
     * Returns the {@code Implementation-Version} attribute of the MANIFEST.
     * 
     * @return  The version, an empty string if there is no manifest path, or
     *          null if the manifest cannot be read.
     */
    public static String getImplementationVersion() {
        var manifestPath = getManifestPath();
        
        if (manifestPath == null) {
            return "";
        }
        
        // Any failure opening or parsing the manifest yields null, distinct from the empty string
        // for an unlocatable class.
        try (var in = new URL(manifestPath).openStream()) {
            var mani = new Manifest(in);
            var attrs = mani.getMainAttributes();
            return attrs.getValue("Implementation-Version");
        } catch (Exception ex) {
            return null;
        }
    }

}

package com.zallador.dcc.app;

import com.zallador.dcc.version.DCCVersion;

/**
 * Utility class to convert versions.
 *
 */
public class Versions {

    /**
     * Returns the DCCVersion from the version string. The string does not need
     * to be in canonical form (e.g. x.x.x); it is transformed.
     */

    public static DCCVersion getVersion(String version) {
        if (version == null) {
            return null;
        }
        else {
            if (version.equals("9.5.1.0")) {
                version = "9.5.1";
            }
            else if (version.equals("9.0.1.0")) {
                version = "9.0.1";
            }
            else {
                version = version.replaceFirst("(\\d+\\.\\d+)\\.0\\.0", "$1");
            }

            return DCCVersion.of(version);
        }
    }
}

/*
 * Gathers static helpers for reading files and streams into strings, normalizing product names,
 * fetching the build version and comparing string lists without regard to case.
 */
package com.zallador.dcc.app;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.incava.ijdk.collect.StringArray;

public class Util {

    public static String readFile(File file) {
        return readFile(file.toURI());
    }

    /**
     * Reads the whole file at once and decodes it with the platform default charset; any failure
     * is rethrown wrapped in a RuntimeException.
     */
    public static String readFile(URI uri) {
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(uri));
            return new String(bytes);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String readStream(InputStream is) {
        return new String(readBytes(is));
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, then closes it; errors are
     * rethrown wrapped in a RuntimeException.
     */
    public static byte[] readBytes(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int nBytes;
            while ((nBytes = is.read(buf)) != -1) {
                baos.write(buf, 0, nBytes);
            }
            is.close();
            return baos.toByteArray();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Spaces are removed before the lookup, so "Microservices Runtime" becomes
     * "MicroservicesRuntime", is found in the list and is replaced by "IntegrationServer"; other
     * names come back without their spaces.
     */
    public static String updateProductName(String productName) {
        String name = productName.replaceAll(" ", "");

        StringArray mscNames = StringArray.of(
                "MicroservicesContainer",
                "MSC",
                "MicroservicesRuntime",
                "MSR",
                "Microservices Container",
                "Microservices Runtime");

        if (mscNames.contains(name)) {
            name = "IntegrationServer";
        }

        return name;
    }

    public static String getImplementationVersion() {
        return Build.getImplementationVersion();
    }

    /**
     * Returns true when some string in x equals some string in y ignoring case, and false when
     * either list is null.
     */
    public static boolean anyEqualsIgnoreCase(StringArray x, StringArray y) {
        if (x == null || y == null) {
            return false;
        }
        for (String sx : x) {
            if (y.anyEqualsIgnoreCase(sx)) {
                return true;
            }
        }
        return false;
    }

}

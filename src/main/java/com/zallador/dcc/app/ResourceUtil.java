/*
 * Looks up localized strings in the DCCBundle resource bundle, which is loaded once when the class
 * initializes.
 */
package com.zallador.dcc.app;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class ResourceUtil {

    private final static ResourceBundle resource = ResourceBundle.getBundle("com.zallador.dcc.resources.DCCBundle");

    public static String resource(String resourceName) {
        return resource.getString(resourceName);
    }

    /**
     * MessageFormat fills the numbered placeholders, so a text "{0} found" with argument 3 yields
     * "3 found".
     */
    public static String resource(String resourceName, Object... arguments) {
        return MessageFormat.format(resource.getString(resourceName), arguments);
    }

}

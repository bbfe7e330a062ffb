/*
 * Supplies the tool's user-facing English text as a list-based resource bundle whose rows pair a
 * lookup key with its text. Callers use the static resource methods, which load the bundle once by
 * its fully qualified base name and cache it in a static field. The Java runtime then calls
 * getContents to read the rows. The one-argument lookup returns text as stored, while the varargs
 * lookup passes it through MessageFormat, so only the second form fills in placeholders such as
 * {0}.
 */
package com.zallador.dcc.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle for Generic DCC
 * @brief DCC properties
 */
public class DCCBundle extends ListResourceBundle {

    /**
     * Cached bundle shared by every caller; null until getBundle first runs, then kept for the
     * life of the class.
     */
    private static ResourceBundle bundle = null;
    
    /**
     * Retrieve string associated with supplied resource name
     * @param resourceName
     * @return 
     */
    public static String resource(String resourceName) {
        // A call with only a key binds here rather than to the varargs overload, so the text comes
        // back unformatted: doubled quotes stay doubled and {0} stays literal.
        // ResourceBundle.getString throws MissingResourceException for an unknown key.
        return getBundle().getString(resourceName);
    }
    
    /**
     * Formats the string associated with supplied resource name, using parameters
     * @param resourceName
     * @param arguments
     * @return 
     */
    public static String resource(String resourceName, Object... arguments) {
        // Example: key INVALID_ACTION with argument drop gives Invalid action 'drop', because
        // MessageFormat turns each doubled single quote into one literal quote and fills {0} with
        // the first argument. Text meant for this form must double any single quote it wants
        // shown, since a lone quote starts a quoted span.
        return MessageFormat.format(resource(resourceName), arguments);
    }
    
    private static ResourceBundle getBundle() {
        // ResourceBundle.getBundle looks for a variant of this base name that matches the default
        // locale and falls back to this class itself, so translations would be sibling bundles
        // with a locale suffix.
        if (bundle == null)
            bundle = ResourceBundle.getBundle("com.zallador.dcc.resources.DCCBundle");
        
        return bundle;
    }
    
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself; ListResourceBundle reads it to build its key
        // lookup, so every row must be a two-element pair with a String key.
        return CONTENTS;
    }

    /**
     * Keys are case-sensitive and may contain spaces, as the sentence-like keys near the end show.
     * Rows whose text has {0} expect one argument through the formatting lookup. The FORMAT row's
     * single quotes appear as written only through the plain lookup, since MessageFormat would
     * treat them as quoting.
     */
    static final Object[][] CONTENTS = {
        // LOCALIZE THIS
            
        // OPTIONS
        {"DBCONFIG_USAGE", "Usage: dbconfigurator.bat|sh [options]"},
        {"OPTIONS", "Options"},
        {"ABOUT", "Database component configurator information"},
        {"ACTION", "Action to execute"},
        {"ADMINPASSWORD", "Database administrator account user's password"},
        {"ADMINUSER", "Database administrator account user"},
        {"BUFFERPOOL" , "Bufferpool name for storage"},
        {"COMPONENT", "Component name or Component code"},
        {"CONFIGDIR", "Location where database config files are located"},
        {"CONFIGFILE", "Name of file to import/export DCI paramters"},
        {"COPYRIGHT", "Copyright \u00a9 2006 - 2019 Acme Corp, Springfield and/or Acme Corp Americas, Shelbyville, \n"
            + "Exampleland, and/or its subsidiaries and or/its affiliates and/or their licensors.\n\n"
            +"The name Acme Corp, and all Acme Corp product names are either trademarks or \n"
                +"registered trademarks of Acme Corp and/or Acme Corp Americas and/or its subsidiaries and/or its affiliates and/or their licensors. \n"
                +"Other company and product names mentioned herein may be trademarks of their respective owners.\n\n"
                +"Detailed information on trademarks and patents owned by Acme Corp and/or its subsidiaries is \n"
                +"located at http://vendor.example/licenses/ \n\n"
                +"This software may include portions of third-party products. For third-party copyright notices, license terms \n"
                +"additional rights or restrictions please refer to \"License Texts, Copyright Notices and Disclaimers of Third Party Products\". \n"
                +"for certain specific third party licenses restrictions please refer to section E of the Legal Notices available under\n"
                +"\"License Terms and Conditions for Use of Acme Corp Products / Copyright and Trademark Notices of Acme Corp Products\".\n"
                +"These documents are part \n"
                +"of the product documentation, located at http://vendor.example/licenses and/or in the root installation \n"
                +"directory of the licensed product(s).\n\n"
                +"Use, reproduction, transfer, publication or disclosure is prohibited except as specifically provided for in your \n"
                +"License Agreement with Acme Corp."},
        {"DATABASE_TYPE", "Database type"},
        {"DBNAME", "Database name"},
        {"ENABLESTORAGE", "Flag to indicate if storage needs to be created"},
        {"ENABLETS", "Flag to indicate if custom tablespace names supported"},
        {"EXPORT", "Required to export DCI paramters"},
        {"FROM_VERSION", "From version code to be used for migrate action"},
        {"HELP", "Print help"},
        {"IMPORT", "Required to import DCI parameters"},
        {"INSTALLED_COMPONENTS", "Installed components"},
        {"INVALID_ACTION", "Invalid action ''{0}''"},
        {"NO_INSTALLED_COMPONENTS", "No components are installed"},
        {"PASSWORD", "Database password"},
        {"PRINT_ACTIONS", "Print actions"},
        {"PRINT_COMPONENTS", "Print supported components"},
        {"PRINT_DBTYPES", "Print supported database types"},
        {"PRINT_EXAMPLES", "Print examples"},
        {"PRINT_MIGRATIONS", "Print supported migrations. Requires -d -c -fv -v\n"
            +"parameters as listed above"},
        {"PRINT_PRODUCTS", "Print supported products"},
        {"PRODUCT_NAME", "Product name"},
        {"RESUME", "Resume action at previous error point"},
        {"RUN_CATALOG", "Run the catalog action in the end"},
        {"SUPPORTED_ACTIONS", "Supported actions:"},
        {"SUPPORTED_COMPONENTS", "Supported components:"},
        {"SUPPORTED_DBTYPES", "Supported database types:"},
        {"SUPPORTED_PRODUCTS", "Supported products:"},
        {"TABLESPACE_DIR", "Tablespace directory"},
        {"TABLESPACE_FOR_BLOB", "Tablespace name for blob"},
        {"TABLESPACE_FOR_DATA", "Tablespace name for data"},
        {"TABLESPACE_FOR_INDEX", "Tablespace name for index"},
        {"URL", "JDBC URL for connection"},
        {"USER", "Database user name"},
        {"VERSION", "Version to install"},
        
        {"MORE_EXAMPLES", "More examples can be found in product documentation:"},
        {"EXAMPLE_CREATE_STORAGE_ORACLE", "Create storage space and database user for Oracle server:"},
        {"EXAMPLE_CREATE_DATABASE_SQL_SERVER", "Create a webMethods database and database user for SQL Server:"},
        {"EXAMPLE_RECREATE_ISCOREAUDIT_ORACLE", "Uninstall and then install version 11 of component \"ISCoreAudit\" for Oracle:"},
        {"EXAMPLE_CREATE_PRODUCT_IS", "Install the database components required for version 7.1 for the product \"Integration Server\" for SQL Server:"},
        {"EXAMPLE_DISPLAY_DB2", "Display the database components installed in DB2 for Linux, UNIX, Windows:"},
        
        {"TO_VERSION", "Version to migrate to"},
        {"NO_PRODUCT_FOUND", "No product found for ''{0}''"},
        {"NO_COMPONENT_DIRECTORY", "Component directory not found for {0}"},
        {"All", "All"},
        {"None", "None"},
        {"INVALID_OPTION", "invalid option ''{0}''"},
        {"MISSING_VALUE", "option ''{0}'' needs a value"},
        { "The release number shown",
            "The release number shown for each database component reflects the last\n" +
                "release in which a change was made to that database component.\n" +
                "Therefore all database components will not show the same release number." },
        { "STRICT", "For drop and recreate, exit with zero status for success, and non-zero on error."},
        { "SAG_DB_CONFIGURATOR", "Acme Corp Database Configurator"},
        { "CORRELATION_ID", "Correlation ID to write in log files." },
        { "FORMAT", "Output format for catalog output. Supported: 'json', 'text'." },
        { "Not dropping CTR", "Not dropping component tracker containing: {0}" },
    };
}

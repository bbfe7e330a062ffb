package com.zallador.dcc.app;

import com.zallador.dcc.comp.InstalledComponent;
import com.zallador.dcc.db.ConnectionFactory;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.JDBCConnectionFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

/**
 * Catalogs (lists) the components installed in the database, one entry per
 * short name.
 */
public class CatalogAction extends BaseAction {

    /**
     * Construct a action for the given environment, DBMS, and format, which
     * can be one of "text", "lines", or "json".
     * 
     * @param environment
     *            the environment of the shell, provided to manage output etc.
     * @param dbms
     *            the database implementation to use
     * @param format
     *            the format of the catalog output
     */
    public CatalogAction(Environment environment, DBMS dbms, String format) {
        this.environment = environment;
        this.db = dbms;
        this.format = format;
    }

    private final Environment environment;
    
    private final DBMS db;

    private final String format;

    @Override
    public void execute() {
        String databaseName = db.getName();
        
        CatalogFormat fmt = null;

        // Format matching ignores case; any value other than "json" or "lines", including null,
        // falls back to text.
        if ("json".equalsIgnoreCase(format)) {
            fmt = new CatalogJsonFormat();
        } else if ("lines".equalsIgnoreCase(format)) {
            fmt = new CatalogLinesFormat();
        } else { // text
            fmt = new CatalogTextFormat();
        }

        Array<InstalledComponent> components = getComponents();

        // Later components with the same short name replace earlier ones, while the insertion
        // order keeps the first occurrence's position.
        Map<String, InstalledComponent> byShortName = new LinkedHashMap<String, InstalledComponent>();
        for (InstalledComponent comp : components) {
            String shortName = comp.getShortName();
            byShortName.put(shortName, comp);
        }

        Array<InstalledComponent> displayed = new Array<InstalledComponent>(byShortName.values());

        StringArray lines  = fmt.getLines(databaseName, displayed);
        printLines(lines);
    }
    
    /**
     * Opens the database through a JDBC connection factory on each call; nothing is cached.
     */
    public Array<InstalledComponent> getComponents() {
        ConnectionFactory cf = new JDBCConnectionFactory(db);
        return db.getAllInstalledComponents(cf);
    }
    
    public void printLines(StringArray lines) {
        for (String l : lines) {
            environment.writeLine(l);
        }
    }
}

/*
 * Drives the Client API directly rather than the command line: create, look up and migrate
 * components on a Derby database in a temporary install. The home property is cleared, so the
 * Environment gets its directory only from its constructor argument.
 */
package com.zallador.dcc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallador.dcc.TestInstall;
import com.zallador.dcc.comp.InstalledComponent;
import com.zallador.dcc.db.Credentials;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.Derby;
import com.zallador.dcc.version.DCCVersion;

import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class ClientTest {
    @Test
    public void createMigrateAndAsk() throws Exception {
        TestInstall install = new TestInstall();
        System.clearProperty("CDBS.home.path");
        Environment environment = new Environment(install.dir.getPath());
        DBMS db = new Derby(install.derbyUrl("db"), new Credentials("app", "app"), null);
        Client client = new Client();

        // A create that succeeds here reports zero messages.
        assertEquals(0, (int) client.create(environment, db, "Customers", DCCVersion.of("10.1")).getReportCount());
        client.create(environment, db, "Orders", DCCVersion.of("10.1"));
        // Two creates leave exactly one ComponentTracker event, so the tracker is installed once
        // and not again for the second component.
        ResultSet rows = DriverManager.getConnection(install.derbyUrl("db"), "app", "app").createStatement()
            .executeQuery("SELECT COUNT(*) FROM COMPONENT_EVENT WHERE COMPONENT_DESC = 'ComponentTracker'");
        rows.next();
        assertEquals(1, rows.getInt(1));

        // The lower-case name still finds Customers, so the lookup ignores case.
        InstalledComponent customers = client.getInstalledComponent(environment, db, "customers");
        assertEquals("v10.1", customers.getVersion());
        // A component that was never installed gives null.
        assertNull(client.getInstalledComponent(environment, db, "Storage"));
        assertTrue(client.canUpdate(environment, db, customers));

        // Migrating to LATEST moves 10.1 to 10.3, after which canUpdate turns false.
        client.migrate(environment, db, "Customers", DCCVersion.LATEST);
        customers = client.getInstalledComponent(environment, db, "Customers");
        assertEquals("v10.3", customers.getVersion());
        assertFalse(client.canUpdate(environment, db, customers));
    }
}

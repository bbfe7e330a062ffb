/*
 * Initializes logging for one run and prints where the user and developer logs are written.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.log.Logs;
import com.zallador.dcc.sql.SqlSection;

import java.nio.file.Path;

public class Setup {

    public static void init(String correlationID) {
        Logs.init(correlationID);
        Path userLog = Logs.user.getFile().toPath().normalize();
        Path devLog = Logs.dev.getFile().toPath().normalize();
        System.out.println("user log: " + userLog);
        System.out.println("developer log: " + devLog);
        
        // Setting the logLevel system property to DEBUG, in any letter case, turns on
        // SqlSection.logVerbose so that every SQL statement goes to the developer log.
        final String logLevel = System.getProperty("logLevel");

        if ("DEBUG".equalsIgnoreCase(logLevel)) {
            System.out.println("warning: logLevel is set to DEBUG, so all SQL statements will be written to " + devLog);
            System.out.println("This can include sensitive data, so remove the file when no longer necessary");
            SqlSection.logVerbose = true;
        }
    }

}

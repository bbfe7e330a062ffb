/*
 * Decides by class-name prefix which stack frames belong to the logging layer, so DevStatement can
 * pass over them.
 */
package com.zallador.dcc.log;

import org.incava.ijdk.collect.StringArray;

public class StatementFilter {
    public boolean isSkipped(String clsName) {
        StringArray skipped = StringArray.of(
                                             "tr.Ace",
                                             "com.zallador.dcc.log",
                                             "org.qualog"
                                             );
        for (String str : skipped) {
            // This is a plain prefix test, so "com.zallador.dcc.log" also matches its subpackages
            // and any name beginning with that text.
            if (clsName.startsWith(str)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Splits a ReAuthenticateUser property out of a JDBC URL.
 */
package com.zallador.dcc.db;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JDBCConnectionUtil {

    public String[] processUrl(String url) {
        Pattern pat = Pattern.compile("(.*)(?i);ReAuthenticateUser=([^;]+)(.*)");
        Matcher mat = pat.matcher(url);

        if (mat.matches()) {
            String newUrl = mat.group(1) + mat.group(3);
            // user name cannot have the ';' char
            return new String[] {newUrl, mat.group(2)};
        }
        else {
            return new String[] {url, null};
        }
    }
}

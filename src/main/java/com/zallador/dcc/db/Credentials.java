/*
 * Holds a user name and password as a string pair. toString prints only the user name and a fixed
 * mask, so printing the object never shows the password.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.tuple.StringPair;

public class Credentials extends StringPair {
    public Credentials(String userName, String password) {
        super(userName, password);
    }

    public String getUserName() {
        return first();
    }

    public String getPassword() {
        return second();
    }

    public String toString() {
        return getUserName() + ":********";
    }
}

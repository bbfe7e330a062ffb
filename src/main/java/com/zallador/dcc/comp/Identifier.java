/*
 * Name and code pair kept as the key and value of a KeyValue, with equality and hashing taken from
 * it.
 */
package com.zallador.dcc.comp;

import org.incava.ijdk.lang.KeyValue;

/**
   An identifier consists of a name and code.
 */
public class Identifier extends KeyValue<String, String> {
    public Identifier(String name, String code) {
        super(name, code);
    }

    public String getName() {
        return key();
    }

    public String getCode() {
        return value();
    }

    /**
     * For example "Storage (STR)" for the storage identifier.
     */
    public String toString() {
        return getName() + " (" + getCode() + ")";
    }

    /**
     * The instanceof test means only Identifier objects can compare equal to an Identifier.
     */
    public boolean equals(Object other) {
        return other instanceof Identifier && super.equals(other);
    }

    public int hashCode() {
        return super.hashCode();
    }
}

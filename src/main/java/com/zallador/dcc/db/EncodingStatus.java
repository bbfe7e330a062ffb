/*
 * Result of an encoding check: whether the database is Unicode and, when it is not, the character
 * sets the checker reported. The one-argument constructor stores an empty list, so
 * getSupportedCharsets is not null for that form.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.StringArray;

public class EncodingStatus {
    private final Boolean unicodeEnabled;
    private final StringArray supportedCharsets;

    public EncodingStatus(Boolean isUnicode, StringArray charsets) {
        unicodeEnabled = isUnicode;
        supportedCharsets = charsets;
    }

    public EncodingStatus(Boolean isUnicode) {
        this(isUnicode, StringArray.empty());
    }

    public Boolean isUnicodeEnabled() {
        return unicodeEnabled;
    }

    public StringArray getSupportedCharsets() {
        return supportedCharsets;
    }
}

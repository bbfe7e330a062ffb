/*
 * Declares a command-line option that consumes the following argument as its value, optionally
 * carrying a list of accepted values. Its help tags show a value placeholder after each tag.
 */
package com.zallador.dcc.opt;

import org.incava.ijdk.collect.StringArray;

public class StringOption extends Option {
    /**
     * Exposed through getValidValues; every constructor that omits it stores an empty list.
     */
    private final StringArray validValues;

    public StringOption(final String shortTag, final String longTag, final String name) {
        // Routes through the StringArray constructor, which supplies the empty valid-values list.
        this(toStrList(shortTag), toStrList(longTag), name);
    }

    public StringOption(final String shortTag, final StringArray longTags, final String name) {
        this(toStrList(shortTag), longTags, name, StringArray.empty());
    }

    public StringOption(final String shortTag, final String longTag, final String name, final StringArray validValues) {
        this(toStrList(shortTag), toStrList(longTag), name, validValues);
    }

    public StringOption(final StringArray shortTags, final StringArray longTags, final String name) {
        this(shortTags, longTags, name, StringArray.empty());
    }

    public StringOption(final StringArray shortTags, final StringArray longTags, final String name, final StringArray validValues) {
        super(shortTags, longTags, name);

        this.validValues = validValues;
    }

    @Override
    public boolean takesValue() {
        return true;
    }

    /**
     * Each tag from the base expansion goes through the pattern, so "-f" and "--file" show as "-f
     * <value>" and "--file <value>" in help and toString.
     */
    public StringArray expandTags() {
        final StringArray expanded = super.expandTags();
        return expanded.collect("%s <value>");
    }
    
    public StringArray getValidValues() {
        return validValues;
    }
}

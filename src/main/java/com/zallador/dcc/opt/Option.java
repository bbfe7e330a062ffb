/*
 * Abstract base for command-line options: each holds lists of short and long tags, a name, and a
 * description looked up from the resource bundle by that name. Subclasses decide through
 * takesValue whether the argument after a tag is consumed as a value. OptionList calls matches to
 * recognise tags, while expandTags and format build help text from the tags and description.
 * equals and hashCode cover the tags, description and name together.
 */
package com.zallador.dcc.opt;

import com.zallador.dcc.resources.DCCBundle;

import org.incava.ijdk.collect.StringArray;

public abstract class Option {
    private final StringArray shortTags;

    private final StringArray longTags;

    private final String description;

    private final String name;

    public Option(final String shortTag, final String longTag, final String name) {
        this(toStrList(shortTag), toStrList(longTag), name);
    }

    public Option(final String shortTag, final StringArray longTags, final String name) {
        this(toStrList(shortTag), longTags, name);
    }

    public Option(final StringArray shortTags, final StringArray longTags, final String name) {
        this.shortTags = shortTags;
        this.longTags = longTags;
        this.name = name;

        // The name doubles as the bundle key, so the description is fixed at construction and
        // cannot change afterwards.
        description = DCCBundle.resource(name);
    }

    public String getShortTag() {
        return shortTags.first();
    }

    public String getLongTag() {
        return longTags.first();
    }

    public StringArray getShortTags() {
        return shortTags;
    }

    public StringArray getLongTags() {
        return longTags;
    }

    public String getDescription() {
        return description;
    }

    abstract public boolean takesValue();

    public String getName() {
        return name;
    }

    /**
     * Matching ignores case and checks every long and short tag, so "-V" matches a short tag "-v".
     */
    public boolean matches(final String arg) {
        return longTags.anyEqualsIgnoreCase(arg) || shortTags.anyEqualsIgnoreCase(arg);
    }

    /**
     * A null tag becomes an empty list, which lets an option have no short form or no long form.
     */
    protected static final StringArray toStrList(final String str) {
        return (str == null) ? StringArray.empty() : StringArray.of(str);
    }

    /**
     * Compares the contents of all fields for equality.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Option) {
            final Option other = (Option) obj;
            return 
                longTags.equals(other.longTags) &&
                shortTags.equals(other.shortTags) &&
                description.equals(other.description) &&
                name.equals(other.name);
        }

        return false;
    }

    public StringArray expandTags() {
        return shortTags.plus(longTags);
    }

    /**
     * Builds help lines: the tag line indented seven spaces, each description line indented
     * eleven, then a blank separator line; e.g. tags -v and --verbose give "       -v, --verbose".
     */
    public StringArray format() {
        final StringArray lines = StringArray.empty();

        lines.add(String.format("       " + expandTags().join(", ")));

        for (final String it : description.split("\n")) {
            lines.add(String.format("%-11s%s", "", it));
        }

        lines.add("");

        return lines;
    }

    public int hashCode() {
        int hc = 0;
        hc += hc * 31 + longTags.hashCode();
        hc += hc * 17 + shortTags.hashCode();
        hc += hc * 117 + description.hashCode();
        hc += hc * 37 + name.hashCode();
        return hc;
    }

    public String toString() {
        return getName() + "; " + expandTags().toString();
    }
}

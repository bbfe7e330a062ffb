/*
 * Parses command-line arguments against a list of options, removing each recognised tag and its
 * value from the caller's argument list and collecting them in an OptionsResult keyed by long tag.
 * process drives the scan and match consumes one option at a given index, so the caller's list is
 * changed in place and what is left in it afterwards is for the caller to handle.
 */
package com.zallador.dcc.opt;

import com.zallador.dcc.resources.DCCBundle;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.lang.KeyValue;

public class OptionList extends Array<Option> {
    public static final long serialVersionUID = 1L;

    public OptionsResult process(final StringArray argList) {
        return process(argList, true);
    }

    public OptionsResult process(final StringArray argList, final boolean strict) {
        final OptionsResult result = new OptionsResult();

        int index = 0;
        // index only advances past unmatched arguments, because a match removes its elements and
        // shifts the next argument into the same slot.
        while (index < argList.size()) {
            final KeyValue<String, String> match = match(argList, index);
            if (match != null) {
                result.set(match.getKey(), match.getValue());
            }
            else {
                final String arg = argList.get(index);
                // A "--" terminator is dropped and ends scanning, so later dash-prefixed arguments
                // stay unparsed in the list.
                if (arg.equals("--")) {
                    argList.remove(index);
                    break;
                }
                else if (arg.startsWith("-")) {
                    throw new RuntimeException(DCCBundle.resource("INVALID_OPTION", arg));
                }
                else if (strict) {
                    break;
                }

                ++index;
            }
        }

        return result;
    }

    public KeyValue<String, String> match(final StringArray argList, final int index) {
        if (!argList.isEmpty() && (index < argList.size())) {
            final String arg = argList.get(index);

            // The first option in list order that matches wins.
            for (final Option opt : this) {
                if (opt.matches(arg)) {
                    argList.remove(index);
                    // Once the tag is removed, a value-taking option needs an element at the same
                    // index, or its value is missing.
                    if (opt.takesValue() && index >= argList.size()) {
                        throw new RuntimeException(DCCBundle.resource("MISSING_VALUE", arg));
                    }
                    final String value = opt.takesValue() ? argList.remove(index) : "true";
                    return KeyValue.of(opt.getLongTag(), value);
                }
            }
        }
        
        return null;
    }

}

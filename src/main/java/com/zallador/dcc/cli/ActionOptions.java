/*
 * Builds an ActionOptions from the parsed command-line values for action, products, components and
 * version. The product and component values are split on commas into arrays, and a missing version
 * becomes "Latest".
 */
package com.zallador.dcc.cli;

import com.zallador.dcc.app.ActionParams;
import com.zallador.dcc.app.Util;
import com.zallador.dcc.opt.OptionsResult;

import java.util.List;

import org.incava.ijdk.collect.StringArray;

/**
 * Parameters to DCC Actions.
 *
 */
public class ActionOptions
    extends ActionParams
{
    
    /**
     * Processes the options results and returns the appropriate ActionOptions
     * instance.
     */

    public static ActionOptions from(OptionsResult options) {
        String actionName = options.getString("--action");

        String caProds = options.getString("--product");
        StringArray products;
        // With no --product value, products stays null rather than becoming an empty array, and
        // --component below behaves the same way.
        if (caProds == null) {
            products = null;
        }
        else {
            products = StringArray.empty();
            // A value such as "a,b" gives two entries. Each product name, unlike the component
            // names, is passed through Util.updateProductName before it is added.
            for (String name : caProds.split(",")) {
                products.add(Util.updateProductName(name));
            }
        }

        String caComps = options.getString("--component");
        StringArray components = (caComps == null) ? null : StringArray.of(caComps.split(","));

        String version = options.getString("--version");
        if (version == null) {
            version = "Latest";
        }

        return new ActionOptions(actionName, products, components, version);
    }

    public ActionOptions(String action, List<String> products, List<String> components, String version) {
        super(action, products, components, version);
    }
    
}

/*
 * Prints every product the environment knows under a localized heading, sorted by full name. With
 * no products it shows a None entry; otherwise an All entry is followed by one "full name (code)"
 * line per product.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.exec.Env;
import com.zallador.dcc.product.Product;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Hash;
import org.incava.ijdk.collect.StringArray;

public class PrintProductsAction extends PrintAction {

    public PrintProductsAction(Env environment) {
        super(environment);
    }

    @Override
    public void execute() {
        Array<Product> products = environment.getAllProducts();
        products = sortByName(products);

        StringArray lines = StringArray.empty();
        lines.append("");
        lines.append(resource("SUPPORTED_PRODUCTS"));
        
        if (products.isEmpty() == true) {
            lines.append("\t" + resource("None"));
        } else {
            lines.append("\t" + resource("All"));
            for (Product product : products) {
                lines.append("\t" + product.getFullName() + " (" + product.getCode() + ")");
            }
        }

        printLines(lines);
    }

    /**
     * Sorting goes through the full names: each name maps to its product, the names are sorted and
     * each is looked up again, so products sharing a full name all come out as the last of them.
     */
    public Array<Product> sortByName(Array<Product> products) {
        Hash<String, Product> byName = Hash.empty();
        StringArray names = StringArray.empty();

        for (Product product : products) {
            String name = product.getFullName();
            byName.put(name, product);
            names.add(name);
        }

        Array<Product> sorted = Array.empty();
        for (String name : names.sorted()) {
            Product product = byName.get(name);
            sorted.add(product);
        }
        return sorted;
    }

}

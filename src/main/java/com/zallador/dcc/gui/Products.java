package com.zallador.dcc.gui;

import com.zallador.dcc.exec.Env;
import com.zallador.dcc.product.Product;
import com.zallador.dcc.product.ProductVersion;
import com.zallador.dcc.version.DCCVersion;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

/**
 * Product list for the GUI; each product is listed by its full name, and the versions offered are
 * those any product is released in.
 */
public class Products
extends Elements {
    public static Products from(Env env) {
        return new Products(env.getAllProducts());
    }

    /**
     * Product names by listed entry.
     */
    private final Map<String, String> namesByEntry;

    public Products(Array<Product> products) {
        this(getNamesByEntry(products), getVersions(products));
    }

    private Products(Map<String, String> namesByEntry, StringArray versions) {
        // The TreeMap keys come in String order, so the entries show sorted and case-sensitive,
        // uppercase before lowercase.
        super(new StringArray(new ArrayList<String>(namesByEntry.keySet())), versions);
        this.namesByEntry = namesByEntry;
    }

    /**
     * Returns the product name for a listed entry, the name the product is found by.
     *
     * @param entry the entry as listed
     * @return the product name
     */
    public String getName(String entry) {
        // Null for a text that is not a listed entry.
        return namesByEntry.get(entry);
    }

    /**
     * Entries are the full names, sorted; a product without a full name is listed by its name.
     */
    private static Map<String, String> getNamesByEntry(Array<Product> products) {
        Map<String, String> namesByEntry = new TreeMap<String, String>();
        for (Product product : products) {
            String fullName = product.getFullName();
            String entry = fullName == null || fullName.isEmpty() ? product.getName() : fullName;
            // Two products with the same entry keep only the later one's name.
            namesByEntry.put(entry, product.getName());
        }
        return namesByEntry;
    }

    /**
     * Each version once, lowest first, so the list selects the highest by default.
     */
    private static StringArray getVersions(Array<Product> products) {
        Array<DCCVersion> versions = Array.empty();
        for (Product product : products) {
            for (ProductVersion pv : product.getVersions()) {
                // Versions without a DCCVersion are skipped.
                if (pv.getVersion() != null) {
                    versions.add(pv.getVersion());
                }
            }
        }

        StringArray strs = StringArray.empty();
        // Sorted by DCCVersion.compareTo, so 9.10 follows 9.9 and LATEST, if present, comes last.
        for (DCCVersion version : versions.unique().sorted()) {
            strs.add(version.toString());
        }
        return strs;
    }
}

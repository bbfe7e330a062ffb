/*
 * Resolves product names to product versions and their components at a requested version,
 * delegating every lookup to the Env it is built with. findComponents chains the two steps: names
 * become product versions, and each product version's components are fetched from the environment
 * and gathered into one list.
 */
package com.zallador.dcc.product;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.exec.Env;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.collect.StringArray;

public class ProductVersionsFactory {
    private final Env environment;

    public ProductVersionsFactory(final Env environment) {
        this.environment = environment;
    }

    public ProductVersion findProductVersion(final DCCVersion version, final String productName) {
        // A null name yields null without consulting the environment.
        return (productName == null) ? null : environment.findProductVersion(productName, version);
    }

    public Array<ProductVersion> findProductVersions(final DCCVersion version, final StringArray productNames) {
        // A null name list gives null rather than an empty list.
        if (productNames == null) {
            return null;
        }

        final Array<ProductVersion> productVersions = Array.empty();
        for (final String name : productNames) {
            final ProductVersion pv = findProductVersion(version, name);
            // Each result is added as returned, so the output keeps one entry per name in input
            // order, possibly null.
            productVersions.add(pv);
        }
        
        return productVersions;
    }

    public Array<Component> findComponents(final DCCVersion version, final StringArray productNames, final boolean includeDependencies) {
        final Array<Component> components = Array.empty();

        final Array<ProductVersion> prodVers = findProductVersions(version, productNames);
        for (final ProductVersion pv : Iterate.over(prodVers)) {
            final Array<Component> comps = environment.getProductComponents(pv, version, includeDependencies);
            // Component lists are appended in product order with no deduplication, so a component
            // shared by two products may appear twice.
            components.addAll(comps);
        }

        return components;
    }
}

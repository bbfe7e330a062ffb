/*
 * Builds Product objects from JSON text or an already parsed node, using parsing helpers inherited
 * from JsonFactory. createProduct turns each element of the "versions" array into a
 * ProductVersion, whose "components" array becomes ComponentNameVersion entries, and reads the
 * identifier and "fullname" from the top-level node.
 */
package com.zallador.dcc.product;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallador.dcc.comp.ComponentNameVersion;
import com.zallador.dcc.json.JsonFactory;

import org.incava.ijdk.collect.Array;

public class ProductJsonFactory extends JsonFactory {
    public Product createProduct(final String jsonStr) {
        final JsonNode node = createNode(jsonStr);
        return createProduct(node);
    }
    
    public Product createProduct(final JsonNode node) {
        final ProductVersions pvs = new ProductVersions();
        for (final JsonNode n : nodes(node, "versions")) {
            pvs.add(createProductVersion(n));
        }

        final String fullName = text(node, "fullname");
        return new Product(createIdentifier(node), fullName, pvs); 
    }

    public ProductVersion createProductVersion(final JsonNode n) {
        Array<ComponentNameVersion> compArray = Array.empty();
        for (final JsonNode component : nodes(n, "components")) {
            compArray.add(createComponentNameVersion(component));
        }
        // The version is read from the same node that held the components list.
        return new ProductVersion(createVersion(n), compArray);
    }
}

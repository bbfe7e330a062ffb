/*
 * A list of products with first-match lookups by name or by code.
 */
package com.zallador.dcc.product;

import org.incava.ijdk.collect.Array;

public class Products extends Array<Product> {
    public static final long serialVersionUID = 1L;

    public Products() {
    }

    public Products(final Array<Product> ary) {
        super(ary);
    }
    
    public Product findByName(final String name) {
        // Both lookups ignore case and return the first matching product in list order, or null
        // when none matches; e.g. findByName("Core") finds a product named "core".
        for (final Product product : this) {
            if (product.getName().equalsIgnoreCase(name)) {
                return product;
            }
        }

        return null;        
    }
    
    public Product findByCode(final String code) {
        for (final Product product : this) {
            if (product.getCode().equalsIgnoreCase(code)) {
                return product;
            }
        }

        return null;        
    }
}

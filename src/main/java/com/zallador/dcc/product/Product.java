/*
 * Describes a product by an Identifier holding its name and code, a full display name, and its
 * list of versions. Name and code accessors read through to the identifier rather than storing
 * copies.
 */
package com.zallador.dcc.product;

import com.zallador.dcc.comp.Identifier;

public class Product {
    private final Identifier identifier;

    private final String fullName;

    private final ProductVersions versions;

    /**
     * The name and code are wrapped in a new Identifier, so both constructors end with the same
     * stored shape.
     */
    public Product(final String name, final String fullName, final String code, final ProductVersions versions) {
        this(new Identifier(name, code), fullName, versions);
    }
    
    public Product(final Identifier id, final String fullName, final ProductVersions versions) {
        identifier = id;
        this.fullName = fullName;
        this.versions = versions;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public String getName() {
        return identifier.getName();
    }

    public String getFullName() {
        return fullName;
    }

    public String getCode() {
        return identifier.getCode();
    }

    public ProductVersions getVersions() {
        return versions;
    }

    /**
     * Only the short name is printed, not the full name or versions.
     */
    public String toString() {
        return getName();
    }
}

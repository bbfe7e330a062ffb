/*
 * A list of a product's versions with lookups by exact version, by latest, and by highest version
 * not above a bound. Each lookup scans the list linearly and returns null when nothing fits,
 * including on an empty list.
 */
package com.zallador.dcc.product;

import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;

public class ProductVersions extends Array<ProductVersion> {
    public static final long serialVersionUID = 1L;

    public ProductVersions() {
    }

    public ProductVersions(final Array<ProductVersion> ary) {
        super(ary);
    }
    
    /**
     * Returns the highest version at or below the bound; e.g. versions 1.0, 3.0, 2.0 with bound
     * 2.5 give 2.0.
     */
    public ProductVersion findThroughVersion(final DCCVersion version) {
        ProductVersion pv = null;
        for (final ProductVersion it : this) {
            final DCCVersion v = it.getVersion();
            if (v.lte(version)) {
                // Using gte lets a later entry with an equal version replace an earlier one.
                if ((pv == null) || (v.gte(pv.getVersion()))) {
                    pv = it;
                }
            }
        }

        return pv;
    }
    
    public ProductVersion findByVersion(final DCCVersion ver) {
        // The LATEST sentinel is handled before exact matching, since no stored version equals it.
        if (DCCVersion.LATEST.equals(ver)) {
            return findLatest();
        }

        for (final ProductVersion pv : this) {
            if (pv.getVersion().equals(ver)) {
                return pv;
            }
        }

        return null;
    }

    public ProductVersion findLatest() {
        ProductVersion match = null;

        for (final ProductVersion pv : this) {
            // Strict gt keeps the first of several equal versions.
            if ((match == null) || pv.getVersion().gt(match.getVersion())) {
                match = pv;
            }
        }

        return match;
    }
}

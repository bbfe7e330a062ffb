/*
 * Services the actions use to look up components, script directories, products and product
 * versions, and to write output lines. The callers in these files pass null as the product code to
 * getComponent and getScriptDir.
 */
package com.zallador.dcc.exec;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ScriptDirectory;
import com.zallador.dcc.product.Product;
import com.zallador.dcc.product.ProductVersion;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public interface Env {
    public Component findComponent(String productCode, String componentName);

    public Component getComponent(String productCode, String componentName);
    public ScriptDirectory getScriptDir(String productCode, String componentName);

    public ProductVersion findProductVersion(String productCode, DCCVersion dccVersion);
    
    public Array<Component> getProductComponents(ProductVersion productVersion, DCCVersion dccVersion, boolean includeReference);

    public StringArray getAllComponentNames();

    public Array<Component> getAllComponents();

    public Array<Product> getAllProducts();
    
    /**
     * Receives every status line that Action prints.
     */
    public void writeLine(String msg);
}

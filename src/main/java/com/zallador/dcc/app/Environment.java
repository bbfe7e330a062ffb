/*
 * Locates products and components under an install directory made of product directories that each
 * hold component directories, each described by a config.json. Name lookups compare directory
 * names ignoring case. When that fails, products and components are found by reading every
 * config.json and matching its code. findComponent wraps getComponent and throws a resource
 * message when nothing is found. A product version's component list is expanded with each
 * component's pre- and post-install dependencies and then stripped of repeats. The tree is read
 * from disk on every call; nothing is cached.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ComponentJsonFactory;
import com.zallador.dcc.comp.ComponentNameVersion;
import com.zallador.dcc.comp.ComponentVersions;
import com.zallador.dcc.comp.Dependencies;
import com.zallador.dcc.comp.InstallDependencies;
import com.zallador.dcc.comp.ScriptDirectory;
import com.zallador.dcc.exec.Env;
import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.product.Product;
import com.zallador.dcc.product.ProductJsonFactory;
import com.zallador.dcc.product.ProductVersion;
import com.zallador.dcc.product.ProductVersions;
import com.zallador.dcc.version.DCCVersion;

import java.io.File;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.StringArray;

public class Environment implements Env {
    
    private final String installDir;
    
    public Environment(String installDir) {
        this.installDir = installDir;
        Logs.devLog("installDir", installDir);
    }

    /**
     * Falls back to the second property only when the first is unset or empty; with neither set it
     * throws.
     */
    public Environment() {
        String dir = System.getProperty("CDBS.home.path");
        if (dir == null || dir.isEmpty()) {
            dir = System.getProperty("DCI.home.path");
        }

        if (dir == null || dir.isEmpty()) {
            throw new RuntimeException("must have CDBS.home.path or DCI.home.path set");
        }
        else {
            this.installDir = dir;
            Logs.devLog("installDir", this.installDir);
        }
    }
    
    public String getInstallDirName() {
        return this.installDir;
    }

    /**
     * With no product, searches product directories in listFiles order and returns the first
     * component directory whose name matches ignoring case, or null. With a product, the path is
     * built without checking that it exists; for example, install "/opt/x", product "p" and
     * component "c" give "/opt/x/p/c".
     */
    public String getComponentDirectory(String productName, String componentName) {
        if (productName == null) {
            File dccDir = new File(getInstallDirName());
            for (File prodDir : dccDir.listFiles()) {
                if (prodDir.isDirectory()) {
                    for (File dir : prodDir.listFiles()) {
                        if (dir.isDirectory()) {
                            if (dir.getName().equalsIgnoreCase(componentName)) {
                                return dir.getAbsolutePath();
                            }
                        }
                    }
                }
            }
            return null;
        }
        else {
            return getInstallDirName() + "/" + productName + "/" + componentName;
        }
    }

    /**
     * A component counts only if its directory holds config.json. The names are directory names,
     * so the same name under two products is listed twice.
     */
    public StringArray getAllComponentNames() {
        StringArray compNames = StringArray.empty();

        File dccDir = new File(getInstallDirName());
        for (File prodDir : dccDir.listFiles()) {
            if (prodDir.isDirectory()) {
                for (File compDir : prodDir.listFiles()) {
                    Logs.devLog("compDir", compDir);
                    if (compDir.isDirectory()) {
                        if (new File(compDir, "config.json").exists()) {
                            compNames.add(compDir.getName());
                        }
                    }
                }
            }
        }

        return compNames;
    }

    /**
     * Scripts live in the "scripts" subdirectory of the component directory.
     */
    public ScriptDirectory getScriptDir(String productName, String componentName) {
        String componentDir = getComponentDirectory(productName, componentName);
        return new ScriptDirectory(new Directory(componentDir + "/scripts"));
    }
    
    /**
     * Joins with "/" without checking that the file exists.
     */
    public String getJsonFile(String dir, String name) {
        return dir + "/" + name + ".json";
    }

    public String getJsonFile(File dir, String name) {
        return new File(dir, name + ".json").getAbsolutePath();
    }

    /**
     * Matches any top-level entry, file or directory, ignoring case; returns null when none
     * matches.
     */
    public File getProductDirectory(String prodName) {
        File dccDir = new File(getInstallDirName());
        for (File fd : dccDir.listFiles()) {
            if (fd.getName().equalsIgnoreCase(prodName)) {
                return fd;
            }
        }
        return null;
    }

    /**
     * Returns null when no component directory is found or it does not exist. config.json itself
     * is not checked here, so a missing one makes readFile throw later.
     */
    public String getComponentFileName(String productName, String compName) {
        String compDirName = getComponentDirectory(productName, compName);
        File compDir = compDirName == null ? null : new File(compDirName);
        return compDir == null || !compDir.exists() ? null : getJsonFile(compDirName, "config");
    }

    /**
     * Throws with the file name instead of returning null when the file is missing.
     */
    public String readFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            throw new RuntimeException("file does not exist: " + fileName);
        }
        return Util.readFile(file);
    }

    /**
     * Reads config.json in each top-level entry and returns the first product whose code matches
     * ignoring case. Entries whose JSON yields no product are skipped.
     */
    public Product findProductByCode(String name) {
        File dccDir = new File(getInstallDirName());

        ProductJsonFactory pf = new ProductJsonFactory();
        
        for (File fd : dccDir.listFiles()) {
            File file = new File(fd, "config.json");
            
            if (file.exists()) {
                String jsonStr = Util.readFile(file);
                Product prod = pf.createProduct(jsonStr);
        
                if (prod != null && name.equalsIgnoreCase(prod.getCode())) {
                    return prod;
                }
            }
        }
        return null;
    }

    /**
     * A directory name match takes priority over a code match. A matching directory without
     * config.json makes readFile throw.
     */
    public Product findProduct(String prodName) {
        File dir = getProductDirectory(prodName);
        if (dir == null) {
            return findProductByCode(prodName);
        }
        else {
            String fileName = getJsonFile(dir, "config");
            String jsonStr = readFile(fileName);
            ProductJsonFactory pf = new ProductJsonFactory();
            return pf.createProduct(jsonStr);
        }
    }

    public Array<Product> getAllProducts() {
        File dccDir = new File(getInstallDirName());

        ProductJsonFactory pf = new ProductJsonFactory();

        Array<Product> products = Array.empty();

        for (File fd : dccDir.listFiles()) {
            File file = new File(fd, "config.json");
            
            if (file.exists()) {
                String jsonStr = Util.readFile(file);
                Product product = pf.createProduct(jsonStr);
        
                if (product != null) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    /**
     * Same as findProductByCode, but it searches component directories two levels down.
     */
    public Component findComponentByCode(String name) {
        File dccDir = new File(getInstallDirName());

        ComponentJsonFactory factory = new ComponentJsonFactory();
        
        for (File prodDir : dccDir.listFiles()) {
            if (prodDir.isDirectory()) {
                for (File dir : prodDir.listFiles()) {
                    File file = new File(dir, "config.json");
            
                    if (file.exists()) {
                        String jsonStr = Util.readFile(file);
                        Component comp = factory.createComponent(jsonStr);
        
                        if (comp != null && name.equalsIgnoreCase(comp.getCode())) {
                            return comp;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The message argument is "product:component" or just the component name, for example "p:c" or
     * "c".
     */
    public Component findComponent(String productName, String compName) {
        Component comp = getComponent(productName, compName);
        if (comp == null) {
            String str = productName == null ? "" : productName + ":";
            str += compName == null ? "" : compName;
            throw new RuntimeException(ResourceUtil.resource("NO_COMPONENT_DIRECTORY", str));
        }
        else {
            return comp;
        }
    }
    
    /**
     * Falls back to searching by code, using compName, only when no component directory was found.
     */
    public Component getComponent(String productName, String compName) {
        String fileName = getComponentFileName(productName, compName);
        if (fileName == null) {
            return findComponentByCode(compName);
        }
        else {
            String jsonStr = readFile(fileName);
            ComponentJsonFactory cf = new ComponentJsonFactory();
            return cf.createComponent(jsonStr);
        }
    }

    public Component createComponent(File file)  {
        String jsonStr = Util.readFile(file);
        ComponentJsonFactory cf = new ComponentJsonFactory();
        return cf.createComponent(jsonStr);
    }

    public ProductVersion findProductVersion(String prodName, String version) {
        return findProductVersion(prodName, DCCVersion.of(version));
    }

    /**
     * Throws with the product name when neither a directory nor a code matches.
     */
    public ProductVersion findProductVersion(String prodName, DCCVersion version) {
        Logs.devLog("version", version);
        Product product = findProduct(prodName);
        Logs.devLog("product", product);
        if (product == null) {
            throw new RuntimeException(ResourceUtil.resource("NO_PRODUCT_FOUND", prodName));
        }
        else {
            ProductVersions pvs = product.getVersions();
            Logs.devLog("pvs", pvs);
            ProductVersion pv = pvs.findThroughVersion(version);
            Logs.devLog("pv", pv);
            return pv;
        }
    }

    public Array<Component> getProductComponents(ProductVersion pv, DCCVersion version, boolean includeDependencies) {
        Logs.devLog("pv", pv);
        Logs.devLog("version", version);
        Array<ComponentNameVersion> cnvs = pv.getComponents();
        Logs.devLog("cnvs", cnvs);
        Array<Component> comps = getComponents(cnvs, version, includeDependencies);
        Logs.devLog("comps", comps);
        return comps;
    }

    /**
     * Skips non-directories at both levels and any config.json that yields no component.
     */
    public Array<Component> getAllComponents() {
        Array<Component> components = Array.empty();
        File dccDir = new File(getInstallDirName());

        ComponentJsonFactory factory = new ComponentJsonFactory();

        for (File prodDir : dccDir.listFiles()) {
            if (prodDir.isDirectory()) {
                for (File compDir : prodDir.listFiles()) {
                    if (compDir.isDirectory()) {
                        File file = new File(compDir, "config.json");
                        if (file.exists()) {
                            String jsonStr = Util.readFile(file);
                            Component comp = factory.createComponent(jsonStr);
                            if (comp != null) {
                                components.add(comp);
                            }
                        }
                    }
                }
            }
        }

        return components;
    }
    
    /**
     * Each entry is expanded with its dependencies, or taken alone; unique then removes repeats,
     * so a dependency shared by two components appears once.
     */
    public Array<Component> getComponents(Array<ComponentNameVersion> cnvs, DCCVersion version, boolean includeDependencies) {
        Array<Component> components = Array.empty();
        for (ComponentNameVersion cnv : cnvs) {
            if (includeDependencies) {
                Array<Component> comps = getComponents(cnv, version);
                components.addAll(comps);
            }
            else {
                Component comp = getComponent(cnv);
                components.add(comp);
            }
        }
        return components.unique();
    }

    public Component getComponent(ComponentNameVersion cnv) {
        return findComponent(null, cnv.getName().obj());
    }

    /**
     * The order is pre-install dependencies, then the component, then post-install dependencies.
     */
    public Array<Component> getComponents(InstallDependencies preDeps, Component comp, InstallDependencies postDeps) {
        Array<Component> comps = Array.empty();
        Logs.devLog("preDeps.names", preDeps.getNames());
        addDependencies(comps, preDeps);
        comps.add(comp);
        Logs.devLog("comps", comps);
        Logs.devLog("postDeps.names", postDeps.getNames());
        addDependencies(comps, postDeps);
        Logs.devLog("comps", comps);
        return comps;
    }
    
    /**
     * When no dependencies are defined for this version, only the component itself is returned.
     */
    public Array<Component> getComponents(ComponentNameVersion cnv, DCCVersion version) {
        Component comp = findComponent(null, cnv.getName().obj());
        ComponentVersions cvs = comp.getVersions();
        Dependencies deps = cvs.findDependencies(version);
        Logs.devLog("deps", deps);
        if (deps == null) {
            return Array.of(comp);
        }
        else {
            return getComponents(deps.getPreInstall(), comp, deps.getPostInstall());
        }
    }

    /**
     * Each name goes through findComponent, so an unknown dependency name throws.
     */
    public void addDependencies(Array<Component> comps, InstallDependencies ids) {
        for (String name : ids.getNames()) {
            Component c = findComponent(null, name);
            comps.add(c);
        }
    }
    
    public String toString() {
        return "dir: " + this.installDir;
    }

    /**
     * Forwards the line to the user log.
     */
    public void writeLine(String line) {
        Logs.userLog(line);
    }
    
}

/*
 * Builds the set of components an action works on from the parameters, and supplies the database
 * and script substitutions that subclasses pass to the action they create. getComponents is the
 * main path: when "all" is named it takes every installed component that is valid for the database
 * type and version. Otherwise it takes the products' components, passed through the
 * orderProductComponents hook, then each named non-core component. getComponentSet then adds
 * storage and tracker and applies the resolveComponentSet hook. Subclasses may override
 * getTracker, includeDependencies and both hooks to change what is included and in what order.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.comp.ActionType;
import com.zallador.dcc.comp.Component;
import com.zallador.dcc.comp.ComponentSet;
import com.zallador.dcc.comp.ComponentsFactory;
import com.zallador.dcc.comp.ScriptDirectory;
import com.zallador.dcc.comp.StorageComponent;
import com.zallador.dcc.comp.TrackingComponent;
import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.db.DBMSType;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.log.Logs;
import com.zallador.dcc.product.ProductVersionsFactory;
import com.zallador.dcc.sql.ScriptSubstitutions;
import com.zallador.dcc.version.DCCVersion;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Iterate;
import org.incava.ijdk.collect.StringArray;

public abstract class ComponentActionFactory {

    /**
     * Resolves components and script directories from the install directory on disk.
     */
    private final Environment environment;
    private final Parameters  params;

    public ComponentActionFactory(Environment environment, Parameters params) {
        this.environment = environment;
        this.params      = params;
    }

    public abstract Action execute();

    public abstract Action execute(String script, Integer sectionNumber);

    public StringArray getProductNames() {
        return this.params.getProducts();
    }

    public StringArray getComponentNames() {
        return this.params.getComponents();
    }

    public ComponentsFactory getComponentsFactory() {
        DCCVersion version = getVersion();
        return new ComponentsFactory(environment, version);
    }

    /**
     * Returns an empty array without touching ProductVersionsFactory when no products are given.
     * Otherwise the products' components are resolved for the parameter version, with dependencies
     * as includeDependencies decides, so a subclass override of that method changes this result
     * too.
     */
    public Array<Component> getProductsComponents() {
        StringArray productNames = getProductNames();
        if (productNames == null || productNames.isEmpty()) {
            return Array.empty();
        }

        DCCVersion version         = getVersion();
        ProductVersionsFactory pvf = new ProductVersionsFactory(environment);
        return pvf.findComponents(version, productNames, includeDependencies());
    }

    /**
     * Storage is included only when one of StorageComponent.NAMES appears among the component
     * names, ignoring case. It is then looked up under a fixed product name, and
     * Environment.findComponent throws if it is absent.
     */
    public Component getStorage() {
        return isComponentSpecified(StorageComponent.NAMES) ? findComponent("DCC", StorageComponent.NAME) : null;
    }

    /**
     * True only when a storage name is given, it is the only component name, and no products are
     * given.
     */
    public boolean isOnlyStorage() {
        StringArray productNames = getProductNames();
        StringArray compNames = getComponentNames();
        return isComponentSpecified(StorageComponent.NAMES) && compNames.size() == 1 && (productNames == null || productNames.isEmpty());
    }

    public boolean isComponentSpecified(StringArray names) {
        StringArray compNames = getComponentNames();
        return Util.anyEqualsIgnoreCase(compNames, names);
    }

    public ScriptSubstitutions getScriptSubstitutions(DBMS db) {
        DBMSType dbmsType = db.getDatabaseType();
        return getScriptSubstitutions(dbmsType);
    }
    
    /**
     * Matches "all" in any case, such as "ALL"; a null name list gives false.
     */
    public boolean isAll() {
        StringArray compNames = getComponentNames();
        return compNames != null
            && compNames.anyEqualsIgnoreCase("all");
    }

    /**
     * The parameters receive one flag, which is true for Oracle and Tibero and false for every
     * other type.
     */
    public ScriptSubstitutions getScriptSubstitutions(DBMSType dbmsType) {
        return this.params.getScriptSubstitutions(dbmsType == DBMSType.ORACLE || dbmsType == DBMSType.TIBERO);
    }

    public Component findComponent(String productName, String compName) {
        return environment.findComponent(productName, compName);
    }

    public Component getTracker() {
        return findComponent("DCC", TrackingComponent.NAME);
    }

    /**
     * By default each product component brings its pre- and post-install dependencies along.
     */
    public boolean includeDependencies() {
        return true;
    }

    /**
     * Wraps the chosen components with storage and tracker. The tracker is left out when only
     * storage was requested, so a storage-only run never looks the tracker up. resolveComponentSet
     * then gives subclasses a last chance to reorder the set.
     */
    public ComponentSet getComponentSet(Array<Component> comps) {

        Logs.devLog("comps", comps);

        Component storage = getStorage();
        Logs.devLog("storage", storage);

        Component tracker = isOnlyStorage() ? null : getTracker();
        Logs.devLog("tracker", tracker);

        ComponentsFactory cf        = getComponentsFactory();
        boolean           withDependencies = includeDependencies();
        Logs.devLog("withDependencies", withDependencies);

        ComponentSet components = cf.getComponentSet(storage, tracker, comps, withDependencies);
        Logs.devLog("components", components);

        components = resolveComponentSet(components);
        Logs.devLog("components", components);
        return components;
    }

    /**
     * Hook for subclasses; the default returns the set unchanged.
     */
    public ComponentSet resolveComponentSet(ComponentSet compset) {
        return compset;
    }

    /**
     * Keeps only those components whose getBasepoint is non-null for the configured database type
     * and version.
     */
    public Array<Component> getAllComponents() {
        Array<Component> comps = Array.empty();
        ComponentsFactory cf  = getComponentsFactory();
        Array<Component>  allComps = cf.getAllComponents();
        Logs.devLog("allComps", allComps);

        DBMSType dbType = getDatabaseType();
        Logs.devLog("dbType", dbType);
        
        DCCVersion version = getVersion();

        for (Component comp : allComps) {
            Logs.devLog("comp", comp);
        
            // A null product makes Environment search every product directory for a component
            // directory of this name.
            ScriptDirectory scriptDir = environment.getScriptDir(null, comp.getName());
            Logs.devLog("scriptDir", scriptDir);
        
            DCCVersion basepoint = comp.getBasepoint(dbType, version, scriptDir);
            Logs.devLog("basepoint", basepoint);
        
            // this indicates whether the component/dbms/version is valid
            if (basepoint != null) {
                comps.add(comp);
            }
        }
        
        Logs.devLog("{comps}", comps);

        for (Component comp : comps) {
            Logs.devLog("comp", comp);
        }

        return comps;
    }

    /**
     * Hook for subclasses; the default keeps the product order.
     */
    public Array<Component> orderProductComponents(Array<Component> components) {
        return components;
    }


    public ComponentSet getComponents() {

        Array<Component> comps = Array.empty();
        
        // "all" replaces both the product list and the explicitly named components.
        if (isAll()) {
            comps = getAllComponents();
            Logs.devLog(">>> comps", comps);
        }
        else {
            Array<Component> prodComps = getProductsComponents();
            Logs.devLog("prodComps", prodComps);
            Array<Component> ordered = orderProductComponents(prodComps);
            Logs.devLog("ordered", ordered);
            // Product components come first, followed by the explicitly named ones in the order
            // they were given.
            comps.addAll(ordered);
            
            StringArray compNames = getComponentNames();
            for (String compName : Iterate.over(compNames)) {

                if (ComponentsFactory.isCoreComponent(compName)) {
                    // storage and tracker are handled orthogonally
                }
                else {
                    Component comp = findComponent(null, compName);
                    Logs.devLog("comp", comp);
                    if (comp != null)
                        comps.add(comp);
                }
            }
        }
        
        Logs.devLog("comps", comps);

        ComponentSet components = getComponentSet(comps);
        Logs.devLog("components", components);

        return components;
    }

    /**
     * Resolved from the parameter string through Versions on every call.
     */
    public DCCVersion getVersion() {
        String version = this.params.getVersion();
        return Versions.getVersion(version);
    }

    protected DBMS getDatabase(ActionType actionType) {
        return getDatabase(actionType.toString());
    }

    /**
     * Each call builds a new DatabaseFactory, which throws if dbms or url is missing; actionName
     * only appears in those error messages.
     */
    protected DBMS getDatabase(String actionName) {
        DatabaseFactory df = new DatabaseFactory(this.params);
        return df.getDBMS(actionName);
    }

    /**
     * Reads only the dbms parameter, so unlike getDatabase it needs no url.
     */
    protected DBMSType getDatabaseType() {
        DatabaseFactory df = new DatabaseFactory(this.params);
        return df.getType();
    }

}

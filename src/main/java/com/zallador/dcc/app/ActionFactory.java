package com.zallador.dcc.app;

import com.zallador.dcc.db.DBMS;
import com.zallador.dcc.exec.Action;
import com.zallador.dcc.log.LogFiles;
import com.zallador.dcc.log.Logs;

import org.incava.ijdk.tuple.Pair;

/**
 * Utility to get an action.
 */
public class ActionFactory {

    /**
     * Construct a factory, given the environment for the shell execution and
     * the parsed parameters.
     * 
     * @param env
     *            the environment for the shell
     * @param params
     *            the params for the instance
     */
    public ActionFactory(Environment env, Parameters params) {
        environment = env;
        this.params = params;
    }

    private final Environment environment;

    private final Parameters params;

    /**
     * Each getter builds a fresh component factory over the shared environment and parameters,
     * then defers the resume decision to runAction.
     */
    public Action getCreateAction() {
        var factory = new CreateActionFactory(environment, params);
        return runAction(factory);
    }

    public Action getDropAction() {
        var factory = new DropActionFactory(environment, params);
        return runAction(factory);
    }

    public Action getMigrateAction() {
        var factory = new MigrateActionFactory(environment, params);
        return runAction(factory);
    }

    /**
     * Resumes only when resume was requested and the log files yield a resume point; otherwise, or
     * when no point is found, the factory runs from the start.
     */
    public Action runAction(ComponentActionFactory factory) {
        var isResume = params.isResume();
        Logs.devLog("isResume", isResume);

        if (isResume) {
            var resumePoint = new LogFiles().getResumePoint();
            if (resumePoint != null) {
                // The resume point pairs a string with an integer, passed in that order to the
                // factory.
                return factory.execute(resumePoint.first(), resumePoint.second());
            }
        } 
        
        return factory.execute();
    }

    /**
     * Always returns null.
     */
    public Action getAction(DBMS db) {
        return null;
    }

    /**
     * Returns the BaseAction for a catalog.
     */
    public BaseAction catalog() {
        String format = params.getFormat();
        return new CatalogAction(environment, getDatabase("catalog"), format);
    }
    
    /**
     * Returns the BaseAction for a check-encoding.
     */
    public BaseAction checkEncoding() {
        return new CheckEncodingAction(getDatabase("checkEncoding"));
    }

    /**
     * Returns the BaseAction for a print-database-types.
     */
    public BaseAction printDatabaseTypes() {
        return new PrintDatabaseTypesAction();
    }

    /**
     * Returns the BaseAction for a print-examples.
     */
    public BaseAction printExamples() {
        return new PrintExamplesAction();
    }

    /**
     * Returns the BaseAction for a print-products.
     */
    public BaseAction printProducts() {
        return new PrintProductsAction(environment);
    }

    /**
     * Returns the BaseAction for a print-components.
     */
    public BaseAction printComponents() {
        return new PrintComponentsAction(environment);
    }

    /**
     * Returns the BaseAction for a print-actions.
     */
    public BaseAction printActions() {
        return new PrintActions();
    }

    /**
     * Returns the BaseAction for a about.
     */
    public BaseAction about() {
        return new PrintAbout();
    }

    /**
     * A new DatabaseFactory is built per call; the action name is handed to it for selecting the
     * DBMS.
     */
    private DBMS getDatabase(String actionName) {
        return new DatabaseFactory(params).getDBMS(actionName);
    }

    /**
     * Ignores the given LogFiles and builds its own; returns null when not resuming.
     */
    private Pair<String,Integer> getResumePoint(Boolean isResume, LogFiles logFiles) {
        return isResume ? new LogFiles().getResumePoint() : null;
    }

}

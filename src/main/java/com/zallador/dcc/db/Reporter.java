/*
 * Collects the reports of a run, along with a flag that tells callers whether to stop at the first
 * exception. Each addException call wraps the exception in an error report and adds that same
 * object to both lists, so every error is also counted in the report total. Only the
 * three-argument overload records which script and section failed.
 */
package com.zallador.dcc.db;

import org.incava.ijdk.collect.Array;

public class Reporter {
    private final Array<Report> reports = Array.<Report>empty();
    private final Array<ErrorReport> errorReports = Array.<ErrorReport>empty();
    private boolean stopAtException;

    public Reporter(boolean stopAtException) {
        this.stopAtException = stopAtException;
    }

    /**
     * Read by callers; DropAction turns it off for the length of its run and sets it to true
     * afterwards.
     */
    public boolean stopAtException() {
        return stopAtException;
    }

    public void setStopAtException(boolean isStop) {
        this.stopAtException = isStop;
    }

    public Array<Report> getReports() {
        return reports;
    }

    public Array<ErrorReport> getErrorReports() {
        return errorReports;
    }

    public Integer getReportCount() {
        return reports.size();
    }

    public Integer getErrorReportCount() {
        return errorReports.size();
    }

    public void addException(Exception ex) {
        ErrorReport report = new ErrorReport(ex);
        reports.add(report);
        errorReports.add(report);
    }

    public void addException(String script, int section, Exception ex) {
        ScriptErrorReport report = new ScriptErrorReport(script, section, ex);
        reports.add(report);
        errorReports.add(report);
    }
}

/*
 * Holds the names of the data, index, blob and buffer tablespaces.
 * Parameters.getScriptSubstitutions puts these in place of WEBMDATA, WEBMINDX, WEBMBLOB and
 * WEBMBUFF in SQL scripts, and toString lists all four on one line.
 */
package com.zallador.dcc.app;

public class TablespaceNamesParams {

    private final String data;
    private final String index;
    private final String blob;
    private final String buffer;

    public TablespaceNamesParams(String data, String index, String blob, String buffer) {
        this.data = data;
        this.index = index;
        this.blob = blob;
        this.buffer = buffer;
    }

    public String getData() {
        return data;
    }

    public String getIndex() {
        return index;
    }

    public String getBlob() {
        return blob;
    }

    public String getBuffer() {
        return buffer;
    }

    @Override
    public String toString() {
        return "data: " + data + "; index: " + index + "; blob: " + blob + "; buffer: " + buffer;
    }

}

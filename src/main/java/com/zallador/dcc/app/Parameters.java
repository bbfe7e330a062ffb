/*
 * Wraps the parsed inputs together with the resume, strict and format options, and derives from
 * them the values the actions need: user and admin credentials, action, DBMS type, URL, component
 * and product lists, and the placeholder substitutions applied to SQL scripts. Most getters read
 * straight through InputsParams to one of its parameter groups.
 */
package com.zallador.dcc.app;

import com.zallador.dcc.db.Credentials;
import com.zallador.dcc.sql.ScriptSubstitutions;

import java.util.List;
import java.util.regex.Pattern;

import org.incava.ijdk.collect.StringArray;

public class Parameters {

    private final InputsParams inputs;
    private final Boolean isResume;
    private final Boolean isStrict;
    private final String format;

    public Parameters(InputsParams inputs, Boolean isResume, Boolean isStrict, String format) {
        this.inputs = inputs;
        this.isResume = isResume;
        this.isStrict = isStrict;
        this.format = format;
    }

    public InputsParams getInputs() {
        return inputs;
    }

    public Credentials getUserCredentials() {
        return new Credentials(inputs.getConnection().getName(), inputs.getConnection().getPassword());
    }

    /**
     * Admin credentials come from the storage parameters' name and password, not from the
     * connection parameters used for the user.
     */
    public Credentials getAdminCredentials() {
        return new Credentials(inputs.getStorage().getName(), inputs.getStorage().getPassword());
    }

    public String getAction() {
        return inputs.getAction().getAction();
    }

    public String getDbms() {
        return inputs.getConnection().getDbType();
    }

    public StringArray getComponents() {
        List<String> list = inputs.getAction().getComponents();
        // A missing list stays null instead of becoming an empty array, so callers can tell an
        // unspecified option from an empty one.
        return list == null ? null : new StringArray(list);
    }

    public StringArray getProducts() {
        List<String> list = inputs.getAction().getProducts();
        return list == null ? null : new StringArray(list);
    }

    public String getVersion() {
        return inputs.getAction().getVersion();
    }

    public String getUrl() {
        return inputs.getConnection().getUrl();
    }

    public Boolean isResume() {
        return isResume;
    }

    public Boolean isStrict() {
        return isStrict;
    }

    public String getFormat() {
        return format;
    }

    public ScriptSubstitutions getScriptSubstitutions(boolean quotePassword) {
        ScriptSubstitutions subs = new ScriptSubstitutions();
        ConnectionParams connection = inputs.getConnection();
        StorageParams storage = inputs.getStorage();
        TablespaceNamesParams names = inputs.getTablespaceNames();
        // Each placeholder is registered ignoring case with the current value, which may be null
        // when the option was not given.
        subs.addIgnoreCase("&dbname", storage.getDatabaseName());
        subs.addIgnoreCase("&tablespacedir", storage.getDirectory());
        subs.addIgnoreCase("&user", connection.getName());
        subs.addIgnoreCase("WEBMDATA", names.getData());
        subs.addIgnoreCase("WEBMINDX", names.getIndex());
        subs.addIgnoreCase("WEBMBLOB", names.getBlob());
        subs.addIgnoreCase("WEBMBUFF", names.getBuffer());
        String password = connection.getPassword();
        // The password placeholder is added only when a password exists. When quoting is requested
        // and the password holds a listed punctuation character, it is wrapped in double quotes,
        // so pa$s becomes "pa$s".
        if (password != null) {
            if (quotePassword && Parameters.containsSpecialChars(password)) {
                password = "\"" + password + "\"";
            }
            subs.addIgnoreCase("&password", password);
        }
        return subs;
    }

    public static boolean containsSpecialChars(String pwd) {
        // The set is quoted with Pattern.quote and wrapped in .*[...].*, so matches() tests the
        // whole password for one of its characters anywhere.
        String regex = ".*[" + Pattern.quote(":%^$*()_+~`-=[{]}\\|;!',<.>@/") + "].*";
        Pattern pat = Pattern.compile(regex);
        return pat.matcher(pwd).matches();
    }

}

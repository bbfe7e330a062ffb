/*
 * Collects the scripts one action needs for a component. Subclasses supply the SQL file prefix and
 * the tracking scripts, and this class lists the matching SQL files from its directory.
 * getAllScripts returns the file scripts first, then the tracking scripts when asked, and
 * executeScripts runs them in that order.
 */
package com.zallador.dcc.comp;

import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.fs.Pathname;
import com.zallador.dcc.log.Logs;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.lang.Str;
import org.incava.ijdk.str.StrAlphanumericComparator;

/**
 * The set of SQL scripts needed for a particular action.
 */
public abstract class ActionScripts {
    protected final Identifier id;
    private final Directory dir;

    public ActionScripts(Identifier id, Directory dir) {
        this.id = id;
        this.dir = dir;
    }

    public String toString() {
        return "scripts: " + getScripts() + "; tracking: " + getTrackingScripts();
    }

    abstract public String getFilePrefix();
    
    abstract public Array<TrackingScript> getTrackingScripts();

    public Array<Script> getScripts() {
        String filePrefix = getFilePrefix();
        Array<Str> names = Array.empty();

        // Null entries are skipped, and only files whose SQL name matches the subclass prefix are
        // kept; dir.files() is called afresh on every call.
        for (Pathname pn : dir.files()) {
            if (pn != null && pn.isSqlMatch(filePrefix)) {
                names.add(Str.of(pn.getName()));
            }
        }

        // The sorted order becomes the execution order, so it is the comparator, not the directory
        // listing, that decides which script runs first.
        Array<Str> sorted = names.sorted(new StrAlphanumericComparator());
        Array<Script> scripts = Array.empty();

        for (Str name : sorted) {
            scripts.add(new ScriptFile(dir, name.toString()));
        }

        return scripts;
    }

    public TrackingScript createTrackingScript(String phase, String ver) {
        // The version gets a v prefix: ver "1.2" is recorded as "v1.2".
        return new TrackingScript(id, phase, "v" + ver);
    }

    public Array<ExecScript> getAllScripts(boolean withTracking) {
        Array<ExecScript> scripts = Array.empty();
        scripts.addAll(getScripts());

        // Tracking scripts are appended after every file script, so they run only once the file
        // scripts have gone through.
        if (withTracking)
            scripts.addAll(getTrackingScripts());

        Logs.devLog("scripts", scripts);
        return scripts;
    }
}

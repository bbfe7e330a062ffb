package com.zallador.dcc.cli;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

/**
 * A simple convenience class to encapsulate some useful file utilities.
 *
 */
public class Files {
    
    /**
     * Write the given string content to the given file.
     */

    public void writeFile(File file, String content) {
        File dir = file.getParentFile();

        // Missing parent directories are created first; a null parent means the file is relative
        // to the working directory.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        try (PrintWriter pw = new PrintWriter(file)) {
            pw.println(content);
        }
        catch (FileNotFoundException ex) {
            // A failure to open the file is rethrown unchecked, aborting the caller.
            throw new RuntimeException(ex);
        }
    }
    
}

package com.zallador.dcc;

import com.zallador.dcc.app.Environment;
import com.zallador.dcc.app.Runner;
import com.zallador.dcc.app.Setup;
import com.zallador.dcc.cli.Options;
import com.zallador.dcc.db.Reporter;
import com.zallador.dcc.opt.OptionsResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.incava.ijdk.collect.StringArray;

/**
 * Test helper: a temporary install directory holding the shipped DCC components and the test
 * products, set as CDBS.home.path with its own log directory, and runs joined as the start joins them.
 */
public class TestInstall {
    public final File dir;
    public String out;

    public TestInstall() throws IOException {
        dir = Files.createTempDirectory("dcc").toFile();
        // The shipped home is copied first. The test resources then overwrite any file with the
        // same relative path.
        copy(new File("home").toPath(), dir.toPath());
        copy(new File("src/test/resources/install").toPath(), dir.toPath());
        // These are JVM-wide properties. The latest TestInstall replaces the home and log
        // directory of any earlier one.
        System.setProperty("CDBS.home.path", dir.getPath());
        System.setProperty("log.dir", new File(dir, "logs").getPath());
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so each target directory exists
            // before its files are copied.
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                }
                else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    public File file(String path) {
        return new File(dir, path);
    }

    public String derbyUrl(String name) {
        // With create=true, Derby makes the database on its first connection. Each name sits under
        // this install's temporary directory, so every install starts with an empty database.
        return "jdbc:derby:" + file(name) + ";create=true";
    }

    /**
     * Runs an action as Main does after its options are read, and returns the exit value; the
     * printed lines are left in out.
     */
    public int run(String... args) {
        // A one-element array, because the lambda can only capture effectively final locals.
        int[] exitValue = new int[1];
        capture(() -> {
            Setup.init(null);
            Options options = new Options();
            OptionsResult result = options.process(new StringArray(args), false);
            exitValue[0] = new Runner(new Environment(), options.toParameters(result), new Reporter(true)).run();
        });
        return exitValue[0];
    }

    /**
     * Runs the block with standard output captured into out.
     */
    public String capture(Runnable block) {
        PrintStream orig = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so printed lines reach the byte buffer.
        System.setOut(new PrintStream(bytes, true));
        try {
            block.run();
        }
        finally {
            // Restored even when the block throws, so later output is not swallowed.
            System.setOut(orig);
        }
        // If the block throws, this line is not reached and out keeps the previous capture.
        return out = bytes.toString();
    }
}

/*
 * Unit tests for the version rules: how DCCVersion and Step parse text and order themselves, how
 * ScriptsPath picks a basepoint folder and a chain of step folders under a script root, and how
 * component and product version lists answer lookups. Each test builds its own inputs, so no state
 * is shared between tests.
 */
package com.zallador.dcc.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zallador.dcc.comp.ComponentJsonFactory;
import com.zallador.dcc.comp.ComponentVersions;
import com.zallador.dcc.comp.InstallDependency;
import com.zallador.dcc.comp.ScriptDirectory;
import com.zallador.dcc.comp.ScriptsPath;
import com.zallador.dcc.db.DBMSType;
import com.zallador.dcc.fs.Directory;
import com.zallador.dcc.product.ProductVersion;
import com.zallador.dcc.product.ProductVersions;

import java.io.File;
import java.nio.file.Files;

import org.incava.ijdk.collect.Array;
import org.junit.Test;

public class VersionRulesTest {
    @Test
    public void versionsParseAndOrder() {
        assertEquals("9.5.1", DCCVersion.of("9.5.1").toString());
        // "Latest" must give back the very LATEST instance, so identity is checked rather than
        // equality.
        assertTrue(DCCVersion.LATEST == DCCVersion.of("Latest"));
        assertNull(DCCVersion.of(null));
        // A range, a non-numeric label or null is not a version, and of() returns null instead of
        // throwing.
        assertNull(DCCVersion.of("10.1-10.3"));
        assertNull(DCCVersion.of("CVS"));
        // Parts compare as numbers: 10 beats 9 here, though "9.10" sorts before "9.9" as text.
        assertTrue(DCCVersion.of("9.10").gt(DCCVersion.of("9.9")));
        assertTrue(DCCVersion.of("10.1").lte(DCCVersion.of("10.1")));
        assertTrue(DCCVersion.of("99.9").lt(DCCVersion.LATEST));
        assertEquals(DCCVersion.of("10.1"), DCCVersion.of("10.1"));
    }

    @Test
    public void stepsParseAndOrder() {
        Step step = Step.of("10.1-10.3");
        assertEquals(DCCVersion.of("10.1"), step.from());
        assertEquals(DCCVersion.of("10.3"), step.to());
        assertEquals("10.1-10.3", step.toString());
        // A Step needs both ends of a "from-to" range; a lone version gives null.
        assertNull(Step.of("10.1"));
        assertNull(Step.of("CVS"));
        // Steps sort by version, not text, so "9.5-10.1" comes first although "9" sorts after "1"
        // as text.
        assertEquals(Array.of(Step.of("9.5-10.1"), Step.of("10.1-10.3"), Step.of("10.3-10.5")),
                     Array.of(Step.of("10.3-10.5"), Step.of("9.5-10.1"), Step.of("10.1-10.3")).sorted());
    }

    /**
     * Each path such as "10.1/derby" becomes a version folder with a DBMS subfolder, made by
     * mkdirs under a new temporary root.
     */
    private static ScriptDirectory scripts(String... dirs) throws Exception {
        File root = Files.createTempDirectory("scripts").toFile();
        for (String dir : dirs) {
            new File(root, dir).mkdirs();
        }
        return new ScriptDirectory(new Directory(root.getPath()));
    }

    @Test
    public void basepointIsHighestWithScriptsForTheType() throws Exception {
        ScriptDirectory dir = scripts("1/derby", "2/mysql", "3/derby");
        // For 2.5, folder "2" has only mysql, so the highest derby folder not above 2.5 is "1";
        // for 0.9 none qualifies and null comes back.
        assertEquals(DCCVersion.of("1"), ScriptsPath.getBasepoint(dir, DCCVersion.of("2.5"), DBMSType.DERBY));
        assertEquals(DCCVersion.of("3"), ScriptsPath.getBasepoint(dir, DCCVersion.LATEST, DBMSType.DERBY));
        assertNull(ScriptsPath.getBasepoint(dir, DCCVersion.of("0.9"), DBMSType.DERBY));
    }

    @Test
    public void stepPath() throws Exception {
        // The mysql-only step "10.5-10.7" is ignored for Derby, so the chain from 10.1 stops at
        // 10.5.
        ScriptDirectory dir = scripts("10.1/derby", "10.1-10.3/derby", "10.3-10.5/derby", "10.5-10.7/mysql");
        Array<Directory> steps = ScriptsPath.getStepDirs(dir, DCCVersion.of("10.1"), DCCVersion.LATEST, DBMSType.DERBY);
        assertEquals("10.1-10.3", steps.get(0).getName());
        assertEquals("10.3-10.5", steps.get(1).getName());
        assertEquals(2, steps.size());
        // With the target 10.4, only "10.1-10.3" fits; the next step ends at 10.5, past the
        // target.
        assertEquals(1, ScriptsPath.getStepDirs(dir, DCCVersion.of("10.1"), DCCVersion.of("10.4"), DBMSType.DERBY).size());
        assertTrue(ScriptsPath.getStepDirs(dir, DCCVersion.of("10.5"), DCCVersion.LATEST, DBMSType.DERBY).isEmpty());
        try {
            // No step starts at 10.2, so the lookup throws rather than returning an empty chain.
            ScriptsPath.getStepDirs(dir, DCCVersion.of("10.2"), DCCVersion.LATEST, DBMSType.DERBY);
            fail("no chain of steps leads from 10.2");
        }
        catch (RuntimeException ex) {
            assertTrue(ex.getMessage().startsWith("path not found"));
        }
    }

    @Test
    public void componentVersionLookups() {
        ComponentVersions versions = new ComponentJsonFactory().createComponent(
            "{\"name\": \"C\", \"code\": \"C\", \"versions\": ["
            + "{\"version\": \"10.1\", \"legacyVersion\": \"9.5\", \"dependencies\": {\"preinstall\": [\"A\"]}},"
            + "{\"version\": \"10.1-10.3\", \"legacyVersion\": \"9.7\"},"
            + "{\"version\": \"10.3\", \"legacyVersion\": \"9.9\", \"dependencies\": {\"preinstall\": [\"B\"]}}]}").getVersions();
        // The lookup takes the entry with the highest legacy version not above the argument: 9.8
        // gives 9.7, 9.5 matches itself, and 9.0 is below all three.
        assertEquals(DCCVersion.of("9.7"), versions.findByLegacyVersion(DCCVersion.of("9.8")).getLegacyVersion());
        assertEquals(DCCVersion.of("9.5"), versions.findByLegacyVersion(DCCVersion.of("9.5")).getLegacyVersion());
        assertNull(versions.findByLegacyVersion(DCCVersion.of("9.0")));
        // For 10.2 the A dependency of "10.1" applies; for LATEST it is B of "10.3"; 10.0 precedes
        // every entry, so null.
        assertEquals(new InstallDependency("A"), versions.findDependencies(DCCVersion.of("10.2")).getAll().get(0));
        assertEquals(new InstallDependency("B"), versions.findDependencies(DCCVersion.LATEST).getAll().get(0));
        assertNull(versions.findDependencies(DCCVersion.of("10.0")));
    }

    @Test
    public void productVersionThrough() {
        ProductVersions versions = new ProductVersions();
        // Versions are added out of order, so the lookups below must compare numerically rather
        // than rely on insertion order.
        for (String ver : new String[] { "10.1", "9.10", "9.5" }) {
            versions.add(new ProductVersion(ver, Array.empty()));
        }
        // The highest version not above the argument: 10.0 gives 9.10, which is above 9.5
        // numerically.
        assertEquals(DCCVersion.of("9.10"), versions.findThroughVersion(DCCVersion.of("10.0")).getVersion());
        assertEquals(DCCVersion.of("10.1"), versions.findThroughVersion(DCCVersion.LATEST).getVersion());
        assertNull(versions.findThroughVersion(DCCVersion.of("9.0")));
    }
}

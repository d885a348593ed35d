/*
 * Tests the command-line helper Usage in three ways: running its main in a separate JVM with -h,
 * printing help after options are set, and parsing arguments against declared options. Each
 * in-process test calls setOptions before show or parse.
 */
package cli;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import org.apache.commons.cli.ParseException;
import org.junit.Test;

public class UsageTest {
    @Test
    public void startWithHelpPrintsHelpAndExitsZero() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Launches the current JVM's java binary with the test classpath so Usage runs as its own
        // process, and merges stderr so help printed to either stream is captured.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "cli.Usage", "-h")
                .redirectErrorStream(true).start();
        // The "\A" delimiter makes next() return the whole output as one token.
        String out = new Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(0, p.waitFor());
        assertTrue(out, out.contains("-aa <arg>") && out.contains("-h"));
    }

    @Test
    public void setOptionsRejectsEmptyListAndKeepsBuiltInHelp() throws Exception {
        try {
            new Usage(new String[0]).setOptions(new ArrayList<Option>());
            fail();
        } catch (Exception ex) {
            assertEquals("Nie przekazano żadnych parametrów", ex.getMessage());
        }
        Usage u = new Usage(new String[0]);
        // A caller-supplied "h" must not replace the built-in help entry.
        u.setOptions(new ArrayList<Option>(Arrays.asList(new Option("h", false, "cudza"))));
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // show writes to System.out, so it is redirected here and restored in finally even if show
        // throws.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            u.show();
        } finally {
            System.setOut(old);
        }
        String help = buf.toString("UTF-8");
        assertTrue(help, help.contains("Pomoc") && !help.contains("cudza"));
    }

    @Test
    public void parseReadsGivenOptionsAndRejectsOthers() throws Exception {
        ArrayList<Option> options = new ArrayList<Option>(Arrays.asList(
                new Option("in", true, "plik"), new Option("v", false, "gadatliwie"), new Option("x", false, "inne")));
        Usage u = new Usage(new String[] {"-in", "a.txt", "-v"});
        u.setOptions(options);
        u.parse();
        assertEquals("a.txt", u.getOption("in"));
        assertTrue(u.checkOption("v"));
        // An option that was declared but not given yields false rather than an exception.
        assertFalse(u.checkOption("x"));
        try {
            // Reading a value for an option missing from the arguments throws, with the option
            // name at the end of the message.
            u.getOption("x");
            fail();
        } catch (Exception ex) {
            assertEquals("Nie ma takiego pola x", ex.getMessage());
        }
        // "-zz" is not a declared option, so parse must throw ParseException.
        Usage bad = new Usage(new String[] {"-zz"});
        bad.setOptions(options);
        try {
            bad.parse();
            fail();
        } catch (ParseException ex) {
        }
    }
}

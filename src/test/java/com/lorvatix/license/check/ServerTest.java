/*
 * Tests Server.main by capturing what it prints to standard output for three inputs: a temporary
 * license with customer, probation and hardware entries, a path that does not exist, and an empty
 * argument that falls back to Server.LICENSE_FILE.
 */
package com.lorvatix.license.check;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.Test;

public class ServerTest
{
    private String run(String arg){
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so a main that throws does
        // not leave later output captured.
        System.setOut(new PrintStream(buffer));
        try {
            Server.main(new String[] {arg});
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void checksNamedLicense() throws Exception {
        File license = File.createTempFile("license", ".dat");
        license.deleteOnExit();
        FileWriter writer = new FileWriter(license);
        String os = System.getProperty("os.name");
        writer.write("probation=true\ncustomer.name=Acme\ncustomer.id=7\nhardinfo.os.name=" + os + "\nhardinfo.os.arch=none\n");
        writer.close();
        String[] lines = run(license.getPath()).split(System.lineSeparator());
        // Sorting removes any dependence on the order in which the properties are iterated; the
        // os.arch=none entry is expected to differ from the real os.arch and produce the error
        // line.
        Arrays.sort(lines);
        assertArrayEquals(new String[] {"id is 7", "name is Acme",
            "os.arch is licensed for none, found " + System.getProperty("os.arch"),
            "os.arch is none", "os.name is " + os, "true"}, lines);
    }

    @Test
    public void missingLicensePrintsNothing(){
        assertEquals("", run("no-such.dat"));
    }

    @Test
    public void emptyArgumentChecksSample(){
        Server.LICENSE_FILE = "194.dat";
        String out = run("");
        assertTrue(out.contains("name is Sample Customer"));
        assertTrue(out.contains("id is 194"));
    }
}

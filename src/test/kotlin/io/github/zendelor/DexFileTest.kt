/*
 * Tests javassist's android DexFile on real class files. It compiles small Java classes with the
 * system compiler, feeds them in from a jar and from a directory, and checks the dex it writes. A
 * second test writes to the always-full device and expects an IOException.
 */
package io.github.zendelor

import javassist.android.DexFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import javax.tools.ToolProvider

class DexFileTest {
    @get:Rule
    val temp = TemporaryFolder()

    /** Compiles class demo.[name] for Java 7, the newest class files that dx reads, into [folder]. */
    private fun compile(folder: File, name: String) {
        // Each class is demo.<name> with one method. The compiler's exit code is asserted to be 0,
        // so a failed build fails the test here.
        val source = File(temp.root, "$name.java").apply { writeText("package demo; public class $name { public int twice(int x) { return 2 * x; } }") }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "--release", "7", "-d", folder.path, source.path))
    }

    @Test
    fun aJarAndAFolderBecomeOneDexFile() {
        val classes = temp.newFolder("classes")
        listOf("A", "B").forEach { compile(classes, it) }
        val jar = File(temp.root, "two.jar")
        JarOutputStream(jar.outputStream()).use { out ->
            listOf("A", "B").forEach {
                out.putNextEntry(JarEntry("demo/$it.class"))
                out.write(File(classes, "demo/$it.class").readBytes())
            }
        }
        val folder = temp.newFolder("folder")
        compile(folder, "C")
        // The output file already holds text, so the header check below also shows that writeFile
        // overwrites it from the start.
        val output = File(temp.root, "classes.dex").apply { writeText("an older file") }

        val dex = DexFile()
        dex.addJarFile(jar.path)
        dex.addClassByDirectory(folder.path, "demo", "C")
        dex.writeFile(output.path)

        val bytes = output.readBytes()
        // The first seven bytes must be the dex magic with format version 035.
        assertEquals("dex\n035", String(bytes, 0, 7))
        val text = String(bytes, Charsets.ISO_8859_1)
        // ISO-8859-1 maps each byte to exactly one char, so each class descriptor can be found as
        // text in the file.
        listOf("A", "B", "C").forEach { assertTrue(it, text.contains("Ldemo/$it;")) }
    }

    @Test
    fun aFailedWriteIsReported() {
        val folder = temp.newFolder("folder")
        compile(folder, "C")
        val dex = DexFile().apply { addClassByDirectory(folder.path, "demo", "C") }
        // A full disk: /dev/full, named through this process's own descriptor of it, which can't be
        // deleted. writeFile marks its output read-only, so the device's mode is put back after.
        val device = Path.of("/dev/full")
        val mode = Files.getPosixFilePermissions(device)
        FileOutputStream(device.toFile()).use {
            // Finds the /proc/self/fd entry whose link target is /dev/full, which is the
            // descriptor held by the stream above. Entries that can't be read as links give null
            // and are skipped.
            val full = File("/proc/self/fd").listFiles()!!.first { runCatching { Files.readSymbolicLink(it.toPath()) }.getOrNull() == device }
            try {
                assertThrows(IOException::class.java) { dex.writeFile(full.path) }
            } finally {
                if (Files.getPosixFilePermissions(device) != mode) Files.setPosixFilePermissions(device, mode)
            }
        }
    }
}

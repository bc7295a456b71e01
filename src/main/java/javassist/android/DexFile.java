/*
 * Builds one dex image in memory from Java class files and writes it to disk. Classes come either
 * from one .class file found under a directory by package and class name, or from every .class
 * entry of a jar. Each is parsed, translated to a dex class definition and added to one shared dx
 * dex file. All classes must be added before writeFile, which writes whatever has been collected
 * so far.
 */
package javassist.android;

import com.android.dex.util.FileUtils;
import com.android.dx.cf.direct.DirectClassFile;
import com.android.dx.cf.direct.StdAttributeFactory;
import com.android.dx.dex.DexOptions;
import com.android.dx.dex.cf.CfOptions;
import com.android.dx.dex.cf.CfTranslator;
import com.android.dx.dex.file.ClassDefItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DexFile {

    private final com.android.dx.dex.file.DexFile file;
    /**
     * Shared by the wrapped dex file and every translation so that their settings agree.
     */
    private final DexOptions dex_options = new DexOptions();

    public DexFile() {
        this.file = new com.android.dx.dex.file.DexFile(dex_options);
    }

    public void addClassByDirectory(String path, String directory, String clsname) {
        // Turns a dotted package into a relative path, e.g. "a.b" with class "C" gives
        // path/a/b/C.class; the dot is escaped because replaceAll takes a regex.
        String dir = directory.replaceAll("\\.", "/");
        File file = new File(path, dir + File.separator + clsname + ".class");

        CfOptions opt = new CfOptions();
        byte[] buffer = FileUtils.readFile(file);

        String filepath = dir + File.separator + clsname + ".class";
        DirectClassFile cf = new DirectClassFile(buffer, filepath, opt.strictNameCheck);

        // Without this factory, standard attributes such as method code are not parsed for
        // translation.
        cf.setAttributeFactory(StdAttributeFactory.THE_ONE);

        ClassDefItem item = CfTranslator.translate(cf, buffer, opt, dex_options, this.file);
        this.file.add(item);
    }

    public void addJarFile(String jarfile) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(jarfile)))) {
            while (true) {
                ZipEntry entry = zip.getNextEntry();
                if (entry == null) {
                    break;
                } else if (entry.getName().endsWith(".class")) {
                    // The entry's size may be unknown, so it is copied in 1024-byte chunks until
                    // read returns -1 at the entry's end.
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    while (true) {
                        int count = zip.read(buffer);
                        if (count < 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, count);
                    }
                    byte[] bytes = outputStream.toByteArray();
                    DirectClassFile cf = new DirectClassFile(bytes, entry.getName(), true);

                    cf.setAttributeFactory(StdAttributeFactory.THE_ONE);

                    ClassDefItem item = CfTranslator.translate(cf, bytes, new CfOptions(), dex_options, this.file);
                    this.file.add(item);
                }
            }
        }
    }

    public void writeFile(String output) throws IOException {
        File file = new File(output);
        // Any older file is removed before the new stream creates it again.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream os = new FileOutputStream(output);
        IOException exception = null;
        try {
            file.setReadOnly();
            this.file.writeTo(os, null, false);
        } catch (IOException e) {
            exception = e;
        } finally {
            os.close();
            // A failed write leaves no partial output file, and is passed on to the caller.
            if (exception != null) {
                file.delete();
                throw exception;
            }
        }
    }
}

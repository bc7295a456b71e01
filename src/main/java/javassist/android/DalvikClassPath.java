/*
 * Gives access to a parsed class file by class name, failing with NotFoundException when absent.
 */
package javassist.android;

import javassist.ClassPath;
import javassist.NotFoundException;
import javassist.bytecode.ClassFile;

public interface DalvikClassPath extends ClassPath {
    ClassFile getClassFile(String classname) throws NotFoundException;
}

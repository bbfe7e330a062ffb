/*
 * Static helpers that look up a named child directory and scan a directory's files. Lookups accept
 * a null starting directory and return null for it, so calls can be chained on a result that may
 * be missing. Names come from a database type or from a lower-cased component name.
 */
package com.zallador.dcc.fs;

import com.zallador.dcc.comp.Component;
import com.zallador.dcc.db.DBMSType;

import org.incava.ijdk.collect.Iterate;

public class Directories {
  public static Directory getDirectory(Directory dir, DBMSType dbType) {
    return getDirectory(dir, toDirName(dbType));
  }

  public static Directory getDirectory(Directory dir, Component comp) {
    // The component name is lower-cased before the lookup, so a component named "Foo" is found in
    // a child directory named "foo".
    return getDirectory(dir, comp.getName().toLowerCase());
  }

  public static Directory getDirectory(Directory dir, String name) {
    return dir == null ? null : dir.getDirectory(name);
  }

  public static String toDirName(DBMSType dbType) {
    // One database type is mapped onto another type's name, so the two share a single directory;
    // every other type uses its own name.
    return dbType == DBMSType.TIBERO ? DBMSType.ORACLE.getName() : dbType.getName();
  }

  /**
   * Unlike getDirectory, this has no null guard for dir. Only plain files are checked, not
   * subdirectories.
   */
  public static boolean hasFile(Directory dir, String prefix, String extension) {
    for (Pathname pn : Iterate.over(dir.files())) {
      String name = pn.getName();
      if (name.startsWith(prefix) && name.endsWith(extension)) {
        return true;
      }
    }

    return false;
  }
}

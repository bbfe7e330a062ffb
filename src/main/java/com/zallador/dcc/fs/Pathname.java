/*
 * Gives a path element as a name plus an optional parent Directory. The full path is built by
 * recursively joining the parent chain with the platform separator. Equality, hashing and toString
 * all use that full path. The string behavior inherited from Str works on the bare name.
 */
package com.zallador.dcc.fs;

import java.io.File;

import org.incava.ijdk.collect.StringArray;
import org.incava.ijdk.lang.Str;

public class Pathname
extends Str {
  private Directory parent;

  public Pathname(String name) {
    this(null, name);
  }

  public Pathname(Directory dir, String name) {
    super(name);
    parent = dir;
  }

  public boolean isDirectory() {
    return false;
  }

  public String getName() {
    return obj();
  }

  public Directory getParent() {
    return parent;
  }

  public String getFullName() {
    // The recursion ends at a parent-less root. For example, root "db" with a child directory
    // "ora" and a file "a.sql" gives "db/ora/a.sql" where the separator is "/".
    return (
      parent == null ? getName() : parent.getFullName() + File.separator + getName()
    );
  }

  public boolean equals(Object obj) {
    return (
      (obj instanceof Pathname) && equals((Pathname)obj)
    );
  }

  public boolean equals(Pathname other) {
    // Only full paths are compared, so a Directory and a plain Pathname with the same path are
    // equal here.
    return getFullName().equals(other.getFullName());
  }

  public int hashCode() {
    return getFullName().hashCode();
  }

  public String toString() {
    return getFullName();
  }

  public StringArray readLines() {
    return StringArray.from(new File(getFullName()));
  }

  public boolean isSqlMatch(String filePrefix) {
    // The prefix and ".sql" are checked against the bare name. With prefix "x_", "x_create.sql"
    // matches, while "x_create_tracking.sql" and "y_create.sql" do not. A null prefix never
    // matches.
    return (
      filePrefix != null && startsWith(filePrefix) && endsWith(".sql") && !getName().contains("_tracking.sql")
    );
  }
}

/*
 * Exposes a directory on disk as a Pathname whose children are read fresh from the file system
 * each time they are asked for. Iteration, lookup by name or index, filtering into files and
 * directories, and toString all go through getChildren, so each call lists the directory again and
 * sees its current contents. Children are built by createSubelement, which subclasses can override
 * to return their own types. A directory's own name can also be read as a Step or a DCCVersion.
 */
package com.zallador.dcc.fs;

import com.zallador.dcc.version.DCCVersion;
import com.zallador.dcc.version.Step;

import java.io.File;
import java.util.Iterator;

import org.incava.ijdk.collect.Array;
import org.incava.ijdk.collect.Iterate;

public class Directory
extends Pathname
implements Iterable<Pathname> {
  public Directory(String name) {
    this(null, name);
  }

  public Directory(Directory parent, String name) {
    super(parent, name);
  }

  public boolean isDirectory() {
    return true;
  }

  public Array<Pathname> getChildren() {
    return readChildren();
  }

  // store children here?
  protected Array<Pathname> readChildren() {
    // A new list is built on every call; nothing is cached between calls.
    Array<Pathname> elements = Array.empty();
    // java.nio.Files?
    File[] fds = new File(getFullName()).listFiles();
    for (File fd : Iterate.over(fds)) {
      // Each child gets this directory as its parent, so its full name is this directory's path
      // plus its own name.
      Pathname pn = createSubelement(fd);
      elements.add(pn);
    }

    return elements;
  }

  protected Pathname createSubelement(File elmt) {
    String name = elmt.getName();
    return (
      elmt.isDirectory() ? new Directory(this, name) : new Pathname(this, name)
    );
  }

  /**
   * This is a linear scan of a fresh listing and returns the first child whose name matches
   * exactly. It returns null if no child matches.
   */
  public Pathname getChild(String name) {
    for (Pathname p : this) {
      if (p.getName().equals(name)) {
        return p;
      }
    }

    return null;
  }

  public Pathname getChild(int index) {
    // The index refers to the order that File.listFiles returns, and that order is not guaranteed,
    // so the same index can name different children across platforms.
    return getChildren().get(index);
  }

  public Directory getDirectory(String name) {
    for (Pathname pn : this) {
      if (pn.isDirectory() && pn.getName().equals(name)) {
        // The cast is valid because only Directory instances report isDirectory as true among the
        // types created here.
        return (Directory)pn;
      }
    }

    return null;
  }

  public String toString() {
    // Counting the children lists the directory again.
    return super.toString() + " #children: " + getChildren().size();
  }

  public Iterator<Pathname> iterator() {
    return Iterate.over(getChildren()).iterator();
  }

  public Array<Directory> directories() {
    Array<Directory> elements = Array.empty();

    for (Pathname pn : this) {
      if (pn.isDirectory()) {
        elements.add((Directory)pn);
      }
    }

    return elements;
  }

  public Array<Pathname> files() {
    Array<Pathname> elements = Array.empty();
    for (Pathname pn : this) {
      if (!pn.isDirectory()) {
        elements.add(pn);
      }
    }
    return elements;
  }

  /**
   * Each name descends one level; for example, ("a", "b") returns this/a/b. The walk stops with
   * null at the first missing level. An empty path returns this directory.
   */
  public Directory getNestedDirectory(String ... path) {
    Directory d = this;
    for (String it : path) {
      d = d.getDirectory(it);
      if (d == null) {
        return null;
      }
    }

    return d;
  }

  public Step asStep() {
    return Step.of(getName());
  }

  public DCCVersion asBasepoint() {
    // A name containing a hyphen yields null instead of a version.
    String name = getName();
    return (
      name.contains("-") ? null : DCCVersion.of(name)
    );
  }
}

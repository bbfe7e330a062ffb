/*
 * Models a directory tree as in-memory path objects that carry a version tag. A BasepointDirectory
 * is a Directory that also holds one DCCVersion. The version takes part in equality, hashing and
 * the string form, so two objects with the same path but different versions are distinct.
 */
package com.zallador.dcc.fs;

import com.zallador.dcc.version.DCCVersion;

public class BasepointDirectory
extends Directory {
  private final DCCVersion version;

  public BasepointDirectory(String name, DCCVersion version) {
    super(name);
    this.version = version;
  }

  public BasepointDirectory(Directory parent, String name, DCCVersion version) {
    super(parent, name);
    this.version = version;
  }

  public DCCVersion getVersion() {
    return version;
  }

  public boolean equals(Object obj) {
    if (obj instanceof BasepointDirectory) {
      BasepointDirectory other = (BasepointDirectory)obj;
      // The path must match as well as the version.
      boolean eq = super.equals(other);
      return eq && version.equals(other.version);
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    // Multiplying by 37 keeps the version's hash from simply adding to the path's hash, so
    // different version and path pairs are less likely to collide.
    return version.hashCode() * 37 + super.hashCode();
  }

  public String toString() {
    return version.toString() + " " + super.toString();
  }
}

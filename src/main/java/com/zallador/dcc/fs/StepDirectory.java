/*
 * A Directory tagged with a from-version and a to-version. Both versions take part in equality,
 * hashing and the string form along with the path.
 */
package com.zallador.dcc.fs;

import com.zallador.dcc.version.DCCVersion;

public class StepDirectory
extends Directory {
  private final DCCVersion fromVersion;
  private final DCCVersion toVersion;

  public StepDirectory(String name, DCCVersion fromVersion, DCCVersion toVersion) {
    super(name);
    this.fromVersion = fromVersion;
    this.toVersion = toVersion;
  }

  public StepDirectory(Directory parent, String name, DCCVersion fromVersion, DCCVersion toVersion) {
    super(parent, name);
    this.fromVersion = fromVersion;
    this.toVersion = toVersion;
  }

  public DCCVersion getFromVersion() {
    return fromVersion;
  }

  public DCCVersion getToVersion() {
    return toVersion;
  }

  public boolean equals(Object obj) {
    if (obj instanceof StepDirectory) {
      StepDirectory other = (StepDirectory)obj;
      boolean eq = super.equals(other);
      // The order of the two versions matters, so swapping from and to gives an unequal object.
      return eq && fromVersion.equals(other.fromVersion) && toVersion.equals(other.toVersion);
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    // The two versions have different multipliers, so swapping them changes the hash in most
    // cases.
    return fromVersion.hashCode() * 971 + toVersion.hashCode() * 37 + super.hashCode();
  }

  public String toString() {
    return fromVersion.toString() + " " + toVersion.toString() + " " + super.toString();
  }
}

/*
 * Platform constants, each carrying a lowercase name string; ALI is marked deprecated.
 */
package com.obrevo.entities;

public enum PlatFormEnum  {
  @Deprecated
  ALI("ali"),
  OBREVO("obrevo");
  public String name;
  PlatFormEnum(String name) {
      this.name=name;
  }
  @Override
  public String toString() {
    return "PlatFormEnum{"+
        "name='"+name+'\''+
        '}';
  }
}

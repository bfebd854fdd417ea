/*
 * Holds a name and a count, both set once by the constructor.
 */
package com.rensarix.fino;

class ObjectData {
 private String name;
 private int count;

 public ObjectData(String name, int count) {
   this.name = name;
   this.count = count;
 }
}

/*
 * Wraps a java.rmi.dgc.VMID made when the object is built, and supplies its string form as the
 * high part of an id.
 */
package org.lorvalix.util.objectid;

import java.rmi.dgc.VMID;

/**
 * High part of an object id, based on java.rmi.dgc.VMID.
 */
public class HighValue {
  private VMID highValue = new VMID();

  private VMID getHighValue() {
    return highValue;
  }

  private void setHighValue(VMID newValue) {
    this.highValue = newValue;
  }

  public String toString() {
    return getHighValue().toString();
  }

}

/*
 * A short counter that callers increment, test with overflow and reset. Its decimal text forms the
 * low part of an id.
 */
package org.lorvalix.util.objectid;

/**
 * Low part of an object id: a short counter that reports overflow when it
 * reaches its maximum value.
 */
public class LowValue {
  private short lowValue = 0;

  private short getLowValue() {
    return lowValue;
  }

  public synchronized void increment() {
    lowValue++;
  }

  /**
   * Reports true at Short.MAX_VALUE (32767), so a caller can reset before one more increment would
   * wrap the value to -32768.
   */
  public boolean overflow() {
    if (getLowValue() >= Short.MAX_VALUE)
      return true;
    else
      return false;
  }

  public synchronized void reset() {
    lowValue = 0;
  }

  private void setLowValue(short newValue) {
    this.lowValue = newValue;
  }

  public String toString() {
    return Short.toString(getLowValue());
  }

}

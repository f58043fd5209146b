/*
 * Shared factory, created eagerly at class load, that builds each id by appending the LowValue
 * counter's decimal text to a HighValue's VMID text. Each call advances the counter before reading
 * it, so the first id ends in 1.
 */
package org.lorvalix.util.objectid;

/**
 * Singleton that builds object ids from a high value and a low counter.
 */
public class ObjectIdFactory {
  private static ObjectIdFactory uniqueInstance = new ObjectIdFactory();

  private HighValue highValue;
  private LowValue lowValue;

  private ObjectIdFactory() {
    createLowValue();
    createHighValue();
  }

  private void createHighValue() {
    this.highValue = new HighValue();
  }

  private void createLowValue() {
    this.lowValue = new LowValue();
  }

  public synchronized ObjectId createObjectId() {
    // At the counter's limit, it restarts at 0 under a fresh VMID prefix so ids stay distinct. For
    // example, at 32766 the counter is incremented and the id ends in 32767. The next call sees
    // the overflow, resets the counter, makes a new HighValue, and the id ends in 0.
    if (this.lowValue.overflow()) {
      resetLow();
      createHighValue();
    } else {
      incrementLow();
    }

    return new ObjectId(getHighValue().toString() + getLowValue().toString());
  }

  private HighValue getHighValue() {
    return this.highValue;
  }

  private LowValue getLowValue() {
    return this.lowValue;
  }

  private void incrementLow() {
    getLowValue().increment();
  }

  private void resetLow() {
    getLowValue().reset();
  }

  private void setHighValue(HighValue newValue) {
    this.highValue = newValue;
  }

  private void setLowValue(LowValue newValue) {
    this.lowValue = newValue;
  }

  public static ObjectIdFactory singleton() {
    return uniqueInstance;
  }

}

/*
 * Holds an id string set once by the public constructor. toString returns it, and getLength gives
 * its character count.
 */
package org.lorvalix.util.objectid;

/**
 * <p>
 * Description: 对象的唯一标识ID
 * </p>
 */
public class ObjectId {
  private String id;

  private ObjectId() {
  }

  public ObjectId(String id) {
    setId(id);
  }

  private String getId() {
    return this.id;
  }

  /**
   * Throws NullPointerException if the id was built from null.
   */
  public int getLength() {
    return getId().length();
  }

  private void setId(String newValue) {
    this.id = newValue;
  }

  public String toString() {
    return getId();
  }

}

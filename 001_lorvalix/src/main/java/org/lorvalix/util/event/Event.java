/*
 * Contract for a named, serializable event whose data is read, written and removed by string key.
 */
package org.lorvalix.util.event;

import java.io.Serializable;

/**
 * 事件接口
 */
public interface Event extends Serializable{

    public abstract String getEventName();

    public abstract Object get(String name);

    public abstract void put(String name, Object value);

    public abstract void remove(String name);
}

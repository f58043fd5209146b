/*
 * Contract for a named, serializable response whose results are read, written and removed by
 * string key.
 */
package org.lorvalix.util.event;

import java.io.Serializable;

/**
 * 事件响应接口
 */
public interface EventResponse extends Serializable{
    public abstract String getEventName();

    public abstract Object get(String name);

    public abstract void put(String name, Object value);

    public abstract void remove(String name);
}

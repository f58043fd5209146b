/*
 * Named event carrying its parameters in a key-value map.
 */
package org.lorvalix.util.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 事件基类
 */
public class BaseEvent implements Event, Serializable{
    private String eventName;
    /**
     * The two-argument constructor replaces this map with the caller's own, so both share the same
     * entries.
     */
    private Map context =new HashMap();

    public BaseEvent(String eventName) {
        this.eventName = eventName;
    }

    public BaseEvent(String eventName,Map map) {
        this.eventName = eventName;
        this.context = map;
    }

    public String getEventName() {
        return eventName;
    }

    public Object get(String key) {
        return context.get(key);
    }

    public void put(String key, Object value) {
        // A null value removes the key rather than storing null, so get returns null both for
        // absent keys and for keys put with null.
        if(value==null) context.remove(key);
        else context.put(key,value);
    }

    public void remove(String key) {
        context.remove(key);
    }


}

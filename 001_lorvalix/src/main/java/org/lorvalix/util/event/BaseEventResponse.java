/*
 * Named response that collects command results in a key-value map for the caller to read back by
 * key.
 */
package org.lorvalix.util.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *  事件响应基类
 */
public class BaseEventResponse implements EventResponse, Serializable{
    private String eventName;
    private Map context;

    public BaseEventResponse() {
        context = new HashMap();
    }

    public BaseEventResponse(String eventName) {
        this.eventName = eventName;
        // No field initializer runs before this, so context is always null here and a new map is
        // created.
        if(context ==null) context =new HashMap();
    }

    public BaseEventResponse(String eventName,Map map) {
        this.eventName = eventName;
        // A null map is replaced by a fresh one; otherwise the caller's map is used directly and
        // shared with it.
        if(map==null) context =new HashMap();
        else context = map;
    }

    /**
     * 事件源的name
     *
     */
    public String getEventName() {
        return eventName;
    }

    public Object get(String key) {
        return context.get(key);
    }

    public void put(String key, Object value) {
        // Putting null deletes the key, so a later command can clear a result written by an
        // earlier one.
        if(value==null) context.remove(key);
        else context.put(key,value);
    }

    public void remove(String key) {
        context.remove(key);
    }

}

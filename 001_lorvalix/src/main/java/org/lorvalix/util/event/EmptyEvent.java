/*
 * Event whose map-taking constructor discards the map, so it always starts with an empty context.
 */
package org.lorvalix.util.event;

import java.io.Serializable;
import java.util.Map;

/**
 *空事件
 *
 */
public class EmptyEvent extends BaseEvent implements Serializable{
    public EmptyEvent(String eventName) {
        super(eventName);
    }

    public EmptyEvent(String eventName,Map map){
        super(eventName);
    }
}

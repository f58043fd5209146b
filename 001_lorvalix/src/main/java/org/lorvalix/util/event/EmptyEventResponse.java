/*
 * Response whose map-taking constructor discards the map, so it always starts with an empty
 * context.
 */
package org.lorvalix.util.event;

import java.io.Serializable;
import java.util.Map;

/**
 *空事件响应
 *
 */
public class EmptyEventResponse extends BaseEventResponse implements Serializable{
    public EmptyEventResponse(String eventName) {
        super(eventName);
    }

    public EmptyEventResponse(String eventName,Map map){
        super(eventName);
    }


}

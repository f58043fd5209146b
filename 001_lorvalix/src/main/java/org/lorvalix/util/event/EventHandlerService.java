/*
 * Processes one event and returns its response, or throws EventException.
 */
package org.lorvalix.util.event;

/**
 * 事件处理的接口
 */
public interface EventHandlerService {
    public EventResponse doProcess(Event event)throws EventException;
}

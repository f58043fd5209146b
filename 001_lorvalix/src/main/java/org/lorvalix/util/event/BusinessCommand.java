/*
 * One processing step that reads an event and writes results into a response.
 */
package org.lorvalix.util.event;

import java.io.Serializable;

/**
 * 逻辑处理器接口
 */
public interface BusinessCommand extends Serializable {
    public void execute(Event event, EventResponse resp) throws EventException;
}

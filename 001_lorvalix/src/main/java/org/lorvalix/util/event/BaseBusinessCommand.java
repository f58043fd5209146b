/*
 * Template base for business commands: execute passes the same event and response straight to the
 * subclass's doExecute and lets any EventException propagate unchanged.
 */
package org.lorvalix.util.event;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 业务命令基类
 *
 */
public abstract class BaseBusinessCommand implements BusinessCommand{
    private static Log log = LogFactory.getLog(BaseBusinessCommand.class);
    public BaseBusinessCommand() {
    }

    public void execute(Event event, EventResponse resp) throws EventException{
        doExecute(event, resp);
    }

    protected abstract void doExecute(Event event, EventResponse resp) throws EventException;
}

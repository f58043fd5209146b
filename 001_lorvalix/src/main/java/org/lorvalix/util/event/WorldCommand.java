/*
 * Sample command that stores "World World" under the key "world" in the response, does not read
 * the event and logs start and finish.
 */
package org.lorvalix.util.event;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 示例命令：向响应中写入world
 */
public class WorldCommand extends BaseBusinessCommand {
    private static final Log logger = LogFactory.getLog(WorldCommand.class);
    public WorldCommand() {
        super();
    }

    public void doExecute(Event event, EventResponse resp) throws EventException {
        logger.info("WorldCommand start execute");
        resp.put("world", "World World");
        logger.info("WorldCommand finish execute ");
    }
}

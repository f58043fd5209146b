/*
 * Sample command that stores "Hello Hello" under the key "hello" in the response, does not read
 * the event and logs start and finish.
 */
package org.lorvalix.util.event;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 示例命令：向响应中写入hello
 */
public class HelloCommand extends BaseBusinessCommand {
    private static final Log logger = LogFactory.getLog(HelloCommand.class);
    public HelloCommand() {
        super();
    }

    public void doExecute(Event event, EventResponse resp) throws EventException {
        logger.info("HelloCommand start execute");
        resp.put("hello","Hello Hello");
        logger.info("HelloCommand finish execute ");
    }
}

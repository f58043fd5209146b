/*
 * Processes an event by running commands fetched by name as beans from the Spring
 * ApplicationContext. doProcess requires a BusinessCommandAware event, creates one response named
 * after the event and runs the listed commands in array order against that same event and
 * response, so later commands see earlier results. Spring must call setApplicationContext before
 * doProcess is used.
 */
package org.lorvalix.util.event;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 事件处理支持业务逻辑处理器
 *
 */
public class EventHandlerServiceBusinessCommandSupport extends
		AbstractEventHandlerService implements EventHandlerService,
		ApplicationContextAware {
	private static final Log log = LogFactory
			.getLog(EventHandlerServiceBusinessCommandSupport.class);

	public EventHandlerServiceBusinessCommandSupport() {
		super();
	}

	/**
	 * 事件处理
	 * 
	 * @param event:
	 *            Event参数
	 * @return EventResponse
	 * @throws EventException
	 */
	public EventResponse doProcess(Event event) throws EventException {

		if (event instanceof BusinessCommandAware) {
			log.info("EventHandlerServiceBusinessCommandSupport doProcess event["
					+ event.getEventName() + "] start");
			BusinessCommandAware cmdEvent = (BusinessCommandAware) event;
			String cmds[] = cmdEvent.getBusinessCommand();
			EventResponse resp = new BaseEventResponse(event.getEventName());
			// With names {"hello", "world"}, the returned response holds both the hello and world
			// entries; an EventException from any command stops the loop and no response is
			// returned.
			for (int i = 0; i < cmds.length; i++) {
				BusinessCommand cmd = getBusinessCommand(cmds[i]);
				cmd.execute(event, resp);
			}

			log.info("EventHandlerServiceBusinessCommandSupport doProcess event["
					+ event.getEventName() + "] finish");
			return resp;
		} else {
			// Events that do not list commands are rejected with a checked exception naming their
			// class and event name.
			throw new EventException("unsurported event[" + event.getClass()
					+ "]" + event.getEventName());
		}
	}

	/**
	 * 按名字得到BusinessCommand
	 * 
	 * @param cmd:事件逻辑处理器名字
	 * @return 事件逻辑处理器
	 * @throws RuntimeException 无法取得时
	 */
	protected BusinessCommand getBusinessCommand(String cmd) {
		try {
			// Any failure, such as an unknown bean name or a bean that is not a BusinessCommand,
			// is logged and rethrown as an unchecked RuntimeException naming the bean.
			return (BusinessCommand) getApplicationContext().getBean(cmd);
		} catch (Throwable t) {
			log.error("can't get BusinessCommand", t);
			throw new RuntimeException("can't get BusinessCommand[" + cmd + "]"
					+ t.getMessage());
		}

	}

	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
		this.applicationContext = applicationContext;
	}

	public ApplicationContext getApplicationContext() {
		return this.applicationContext;
	}

	private ApplicationContext applicationContext = null;

}

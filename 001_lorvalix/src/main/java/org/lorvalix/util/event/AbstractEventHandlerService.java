/*
 * Abstract event handler base that adds nothing beyond the EventHandlerService contract.
 */
package org.lorvalix.util.event;

/**
 * 事件处理的抽象实现类
 */
public abstract class AbstractEventHandlerService implements
		EventHandlerService {

	public AbstractEventHandlerService() {
	}

}

/*
 * Logs a BaseException, optionally together with a prepared ErrorMessage that supplies the logged
 * text.
 */
package org.lorvalix.commons.exception.handle;

import java.io.Serializable;

import org.lorvalix.commons.exception.BaseException;

/**
 * 异常处理接口
 */
public interface IExceptionHandler extends Serializable{

	public void handlerMessage(BaseException e);
    public void handlerMessage(ErrorMessage errmsg, BaseException e) ;

	
}

/*
 * Builds ErrorMessage objects from an error code by looking up that code's description, cause and
 * action in the shared ExceptionInfo. Subclasses swap in a loaded ExceptionInfo through setInfo
 * before any lookups they care about.
 */
package org.lorvalix.commons.exception.handle;

import java.text.MessageFormat;
import java.util.HashMap;

public abstract class AbstractErrorManager implements IErrorManager {
   /**
    * Starts with an empty map, so until setInfo runs every lookup returns the ExceptionInfo
    * default text.
    */
   protected ExceptionInfo info = new ExceptionInfo(new HashMap());
   
   protected AbstractErrorManager() {
      super();
   }
   public ErrorMessage createErrorMessage(String errorCode) {
      ErrorMessage emsg  = new ErrorMessage();
      emsg.setErrorAction(getInfo().getErrAction(errorCode));
      emsg.setErrorCause(getInfo().getErrCause(errorCode));
      emsg.setErrorCode(errorCode);
      emsg.setErrorDesc(getInfo().getErrDesc(errorCode));
      return emsg;
   }
   
   protected ExceptionInfo getInfo() {
      return info;
   }
   
   protected void setInfo(ExceptionInfo info) {
      this.info = info;
   }
      

   /**
    * The description is used as a MessageFormat pattern. For example, "Table {0} missing" with
    * params ["USER"] becomes "Table USER missing". Cause and action are not formatted, and a
    * single quote in the pattern is treated as quoting.
    */
   public ErrorMessage createErrorMessage(String errorCode, String[] params) {
      ErrorMessage emsg  = new ErrorMessage();
      emsg.setErrorAction(getInfo().getErrAction(errorCode));
      emsg.setErrorCause(getInfo().getErrCause(errorCode));
      emsg.setErrorCode(errorCode);
      String temp = getInfo().getErrDesc(errorCode);
      emsg.setErrorDesc(format(temp,params));
      return emsg;
   }
   public  String format(String message,String[ ] params) {
       return MessageFormat.format(message, params);
   }
   
  
}

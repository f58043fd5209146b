/*
 * Builds an ErrorMessage from an error code, with optional parameters filled into the description.
 */
package org.lorvalix.commons.exception.handle;

import java.io.Serializable;

public interface IErrorManager extends Serializable{
public ErrorMessage createErrorMessage ( String errorCode);
public ErrorMessage createErrorMessage ( String errorCode,String[] params);
}

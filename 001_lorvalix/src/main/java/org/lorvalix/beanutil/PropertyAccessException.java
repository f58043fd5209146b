package org.lorvalix.beanutil;

/**
 * 属性访问异常
 */
public class PropertyAccessException extends RuntimeException {

}

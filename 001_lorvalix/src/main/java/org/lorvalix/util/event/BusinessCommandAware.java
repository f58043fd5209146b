/*
 * Supplies an ordered array of command names, which the event handler resolves as beans.
 */
package org.lorvalix.util.event;

/**
 * 可使用BusinessCommand的对象接口
 */
public interface BusinessCommandAware {

    public abstract String[] getBusinessCommand();
    
}

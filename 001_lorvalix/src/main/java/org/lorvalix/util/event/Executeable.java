package org.lorvalix.util.event;

/**
 *可执行的接口
 *
 */
public interface Executeable {

}

/*
 * An empty value bean that DataBeanFactory's demo main builds and gathers into a list and an array.
 */
package org.lorvalix.test;

public class ValueBean {
}

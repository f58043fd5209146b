/*
 * Stand-in for the SCA container's transaction mark: ScaComponentFactory runs a method of a
 * service interface that bears it in one transaction.
 */
package org.lorvalix.sca.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Trans {
}

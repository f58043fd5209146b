/*
 * Spring base class whose afterPropertiesSet callback does nothing, so subclasses may override it.
 */
package org.lorvalix.util.domain;

import org.springframework.beans.factory.InitializingBean;

/**
 * 基于Hibernate的DAO基类
 */
public class BaseHibernateDao
implements InitializingBean
{

	public void afterPropertiesSet()
		throws Exception
	{
	}
}

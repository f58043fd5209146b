/*
 * A stack of objects against whose top OGNL expressions are read and written. Only public members
 * are reached; an expression that OGNL rejects ends in a RuntimeException naming it.
 */
package org.lorvalix.ognl.util;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.LinkedList;
import java.util.Deque;

import ognl.AbstractMemberAccess;
import ognl.MemberAccess;
import ognl.Ognl;
import ognl.OgnlContext;
import ognl.OgnlException;

public class OgnlValueStack {

	private static final MemberAccess PUBLIC_ONLY = new AbstractMemberAccess() {
		public boolean isAccessible(OgnlContext context, Object target, Member member, String propertyName) {
			return Modifier.isPublic(member.getModifiers());
		}
	};

	private final Deque stack = new LinkedList();

	public void push(Object o) {
		stack.push(o);
	}

	public Object findValue(String expr) {
		Object root = stack.peek();
		try {
			return Ognl.getValue(expr, Ognl.createDefaultContext(root, PUBLIC_ONLY), root);
		} catch (OgnlException e) {
			throw new RuntimeException("cannot evaluate OGNL expression '" + expr + "': " + e.getMessage(), e);
		}
	}

	public void setValue(String expr, Object value) {
		Object root = stack.peek();
		try {
			Ognl.setValue(expr, Ognl.createDefaultContext(root, PUBLIC_ONLY), root, value);
		} catch (OgnlException e) {
			throw new RuntimeException("cannot set OGNL expression '" + expr + "': " + e.getMessage(), e);
		}
	}
}

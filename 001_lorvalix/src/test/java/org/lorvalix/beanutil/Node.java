/*
 * Test bean for the walker tests: a named node with a parent, a list of children, a map of
 * attributes and a TestBean array. Its two-argument constructor links each child into its parent,
 * so that parent and child refer to each other.
 */
package org.lorvalix.beanutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lorvalix.test.TestBean;

public class Node {
	private String name;
	private Node parent;
	private List children = new ArrayList();
	private Map attrs = new HashMap();
	private TestBean[] items;

	/**
	 * Lets a Node be built without arguments, with name, parent and items left null.
	 */
	public Node() {
	}

	public Node(String name, Node parent) {
		this.name = name;
		this.parent = parent;
		if (parent != null) {
			// Adds to the field directly, so a list swapped in with setChildren is the one that
			// receives later children.
			parent.children.add(this);
		}
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Node getParent() { return parent; }
	public void setParent(Node parent) { this.parent = parent; }
	public List getChildren() { return children; }
	public void setChildren(List children) { this.children = children; }
	public Map getAttrs() { return attrs; }
	public void setAttrs(Map attrs) { this.attrs = attrs; }
	public TestBean[] getItems() { return items; }
	public void setItems(TestBean[] items) { this.items = items; }
}

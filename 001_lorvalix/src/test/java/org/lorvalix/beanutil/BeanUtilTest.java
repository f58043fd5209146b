/*
 * Exercises the bean helpers end to end. BeanUtil and DataBeanFactory build beans from indexed
 * keys and from prepared data. Stringize, Mapize and JavaBeanComparor walk Node graphs whose
 * children point back at their parent. The property tool and BeanUtilImpl read, write, copy and
 * compare single properties. Each test builds its own objects; only the comparator's ignore is set
 * through a static call.
 */
package org.lorvalix.beanutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.lorvalix.test.TestBean;

public class BeanUtilTest {

	/**
	 * Sets only code and name, so hello stays null; the property count in
	 * beanUtilImplCopiesAndCompares depends on that.
	 */
	private static TestBean bean(String code, String name) {
		TestBean b = new TestBean();
		b.setCode(code);
		b.setName(name);
		return b;
	}

	@Test
	public void populateFillsIndexedBeansAndRefusesAPlainKey() {
		Properties p = new Properties();
		// Indexes 0 and 2 with nothing at 1: the list is expected to grow to three beans, with the
		// gap filled by an empty bean whose code is null.
		p.put("name[0]", "a");
		p.put("code[2]", "c");
		List col = new ArrayList();
		BeanUtil.populate(col, TestBean.class, p);
		assertEquals(3, col.size());
		assertEquals("a", ((TestBean) col.get(0)).getName());
		assertNull(((TestBean) col.get(1)).getCode());
		assertEquals("c", ((TestBean) col.get(2)).getCode());

		// One key without an index makes populate refuse the whole set, even with the indexed keys
		// still present.
		p.put("hello", "x");
		try {
			BeanUtil.populate(new ArrayList(), TestBean.class, p);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Invalid indexed property 'hello'", e.getMessage());
		}
	}

	@Test
	public void collectionAndArrayAreSizedByTheirKey() {
		Properties p = new Properties();
		p.put("detail[0].code", "x");
		p.put("detail[4].hello", "y");
		p.put("other[7].name", "z");
		// The size is the highest index under the given prefix plus one, so detail[4] gives 5; the
		// other[7] key does not count toward detail.
		assertEquals(5, BeanUtil.getCollection(p, "java.util.LinkedList", TestBean.class.getName(), "detail").size());
		// other[7] gives an array of 8, created with TestBean as its component type rather than
		// Object.
		Object[] array = BeanUtil.getObjectArray(TestBean.class.getName(), p, "other");
		assertEquals(8, array.length);
		assertTrue(array instanceof TestBean[]);
	}

	@Test
	public void dataBeansComeFromTestAndCollectResources() {
		// The root, its three children and its two items are the data DataBeanFactory provides for
		// Node; for TestBean it collects the two beans checked below.
		Node node = (Node) DataBeanFactory.getDataBean(Node.class);
		assertEquals("root", node.getName());
		assertEquals(3, node.getChildren().size());
		assertEquals("a", ((TestBean) node.getChildren().get(0)).getName());
		assertEquals("c", ((TestBean) node.getChildren().get(2)).getCode());
		assertEquals(2, node.getItems().length);
		assertEquals("hi", node.getItems()[1].getHello());

		List col = new ArrayList();
		DataBeanFactory.populateToCollection(col, TestBean.class);
		assertEquals(2, col.size());
		assertEquals("001", ((TestBean) col.get(0)).getCode());
		assertEquals("second", ((TestBean) col.get(1)).getName());
	}

	@Test
	public void stringizeAndMapizeWalkNestedBeansOnceEach() {
		Node root = new Node("root", null);
		// The constructor adds kid to root's children, so kid.parent and root.children form a
		// cycle that the walkers must stop at.
		new Node("kid", root);
		root.getAttrs().put("k", Integer.valueOf(7));

		String text = Stringize.propertyToString(root);
		// Properties come in name order. kid's parent prints empty because root is already being
		// walked, while root's own null parent prints as null.
		assertTrue(text, text.startsWith("attrs={k=7},children=[attrs={},children=[],class=class org.lorvalix.beanutil.Node,items=null,name=kid,parent=]"));
		assertTrue(text, text.endsWith("name=root,parent=null"));

		// Only leaf values are kept, as text. The null parent and items are left out, kid's
		// reference back to root is not repeated, and map entries are keyed with parentheses, so
		// three entries remain.
		Properties p = Mapize.getProperties(root);
		assertEquals("7", p.get("attrs(k)"));
		assertEquals("kid", p.get("children[0].name"));
		assertEquals("root", p.get("name"));
		assertEquals(p.toString(), 3, p.size());

		Node dated = new Node("d", null);
		dated.getAttrs().put("t", new Timestamp(0));
		p = Mapize.getProperties(dated);
		// A Timestamp is kept whole through its toString rather than walked as a bean, which
		// leaves name and attrs(t) as the two entries.
		assertEquals(new Timestamp(0).toString(), p.get("attrs(t)"));
		assertEquals(p.toString(), 2, p.size());
	}

	@Test
	public void comparorIgnoresOrderIgnoredPropertiesAndCycles() {
		Node a = new Node("a", null);
		new Node("x", a);
		new Node("y", a);
		Node b = new Node("a", null);
		new Node("y", b);
		new Node("x", b);
		// The children hold the same names in a different order, and each child's parent points
		// back, so equality has to ignore list order and stop at the cycle.
		assertTrue(JavaBeanComparor.isEqual(a, b));

		b.setName("b");
		assertFalse(JavaBeanComparor.isEqual(a, b));
		// The ignore is set before a single comparison, and the next assertion shows that it does
		// not last.
		JavaBeanComparor.ignore(Node.class, "name");
		assertTrue(JavaBeanComparor.isEqual(a, b));
		assertFalse("ignores end with the comparison", JavaBeanComparor.isEqual(a, b));

		// Arrays and lists are compared without regard to order. Nulls are matched like other
		// elements, and one differing element makes them unequal.
		assertTrue(JavaBeanComparor.isEqual(new int[] { 1, 2 }, new int[] { 2, 1 }));
		assertFalse(JavaBeanComparor.isEqual(new int[] { 1, 2 }, new int[] { 1, 3 }));
		assertTrue(JavaBeanComparor.isEqual(Arrays.asList("a", null), Arrays.asList(null, "a")));
		assertFalse(JavaBeanComparor.isEqual(Arrays.asList("a", null), Arrays.asList("a", "b")));
		assertFalse(JavaBeanComparor.isEqual(Thread.State.NEW, Thread.State.RUNNABLE));
	}

	@Test
	public void propertyToolReadsNestedPathsAndRefusesUnknownOnes() {
		// The "prop" tool resolves dotted paths and [n] list indexes through bean properties.
		IPropertyUtil tool = PropertyUtilFactory.getInstance("prop");
		Node kid = new Node("kid", new Node("root", null));
		assertEquals("root", tool.getValueByKey(kid, "parent.name"));
		assertEquals("kid", tool.getObjectByKey(kid.getParent(), "children[0].name"));
		// kid has no children, so the missing index yields an empty string rather than an
		// exception; a null property such as items gives the same.
		assertEquals("", tool.getValueByKey(kid, "children[0].name"));
		assertEquals("", tool.getValueByKey(kid, "items"));
		try {
			tool.getValueByKey(kid, "nope");
			fail();
		} catch (RuntimeException e) {
			// An unknown name fails with a message that starts with a fixed text naming the
			// property.
			assertTrue(e.getMessage(), e.getMessage().startsWith("属性nope不存在,"));
		}
	}

	@Test
	public void beanUtilImplCopiesAndCompares() {
		IBeanUtil util = new BeanUtilImpl();
		TestBean from = bean("1", "one");
		TestBean to = new TestBean();
		util.copyProperValue(to, from);
		assertEquals("one", to.getName());
		// An empty map ignores nothing; further below, the map's keys name the properties to skip.
		assertTrue(util.isAllPropertyValueEqual(to, from, Collections.EMPTY_MAP));
		util.setPropertyValue(to, "name", "two");
		assertEquals("two", util.getPropertyValue(to, "name"));
		assertFalse(util.isAllPropertyValueEqual(to, from, Collections.EMPTY_MAP));
		assertTrue(util.isAllPropertyValueEqual(to, from, Collections.singletonMap("name", "")));
		// The class entry is cut out before comparing, which leaves code, hello and name in name
		// order, with hello printed as null.
		assertEquals("code=1,hello=null,name=one", util.propertyToString(from).replace("class=class org.lorvalix.test.TestBean,", ""));
		// Only non-null values count: code and name, with hello left out.
		assertEquals(2, util.getProperties(from).size());
	}
}

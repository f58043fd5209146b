/*
 * Decides whether two object graphs are deeply equal. isEqual calls wrapEqual, which handles nulls
 * and cycles, and equal then dispatches by type. Collections and map entry sets are matched
 * regardless of order, and so are arrays after boxing; listed value types and enums use equals;
 * anything else is compared getter by getter in compareJavaBean, which recurses back into
 * wrapEqual. Two per-thread sets hold the pairs under comparison and the "ClassName.property"
 * names to skip, and isEqual clears both, so ignore must be called on the same thread just before
 * the isEqual it should affect.
 */
package org.lorvalix.beanutil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorvalix.util.properties.ResourceBundle;


public class JavaBeanComparor {

    private static Log log = LogFactory.getLog(JavaBeanComparor.class);

    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("lorvalix3-util");


    /**
     * Pairs match by equals on both members, not by identity, and hashCode sums the members'
     * hashes, so an equal pair met again during the same comparison is recognized.
     */
    private static class Couple {
    private Object obj1;
    private Object obj2;

    public Couple(Object obj1, Object obj2) {
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    public boolean equals(Object obj) {
        Couple other = (Couple) obj;

        if (this.obj1.equals(other.obj1) && this.obj2.equals(other.obj2)) {
        return (true);
        } else {
        return (false);
        }
    }

    public int hashCode() {
        return (this.obj1.hashCode() + this.obj2.hashCode());
    }
    }

    /**
     * Each thread gets its own HashSet, so comparisons on different threads do not see each
     * other's pairs or ignores.
     */
    private static ThreadLocal coupleSet = new ThreadLocal() {
        protected synchronized Object initialValue() {
        return new HashSet();
        }
    };
    private static ThreadLocal ignoreSet = new ThreadLocal() {
        protected synchronized Object initialValue() {
        return new HashSet();
        }
    };
    /**
     * Classes compared directly with equals; membership is by exact class, so a subclass of Date
     * falls through to the bean comparison.
     */
    private static Set sObs = new HashSet();

    static {
        sObs.add(Date.class);
        sObs.add(BigDecimal.class);
        sObs.add(BigInteger.class);
        sObs.add(String.class);
        sObs.add(Boolean.class);
        sObs.add(Byte.class);
        sObs.add(Character.class);
        sObs.add(Double.class);
        sObs.add(Float.class);
        sObs.add(Integer.class);
        sObs.add(Long.class);
        sObs.add(Short.class);
        sObs.add(Class.class);
    }

    private static HashSet getCoupleSet() {
        return (HashSet) coupleSet.get();
    }

    private static void begin(Object obj1, Object obj2) {
        getCoupleSet().add(new Couple(obj1, obj2));
    }

    private static void end(Object obj1, Object obj2) {
        getCoupleSet().remove(new Couple(obj1, obj2));
    }

    private static boolean isProcessing(Object obj1, Object obj2) {
        return (getCoupleSet().contains(new Couple(obj1, obj2)));
    }

    private static HashSet getIgnoreSet() {
        return (HashSet) ignoreSet.get();
    }

    private static boolean isIgnored(Class clazz, String name) {
        name = clazz.getName() + "." + name;

        return (getIgnoreSet().contains(name));
    }

    /**
     * The mark stays in place until unIgnore removes it or the next isEqual on this thread
     * finishes.
     */
    public static void ignore(Class clazz, String name) {
        name = clazz.getName() + "." + name;
        getIgnoreSet().add(name);
    }

    public static void unIgnore(Class clazz, String name) {
        name = clazz.getName() + "." + name;
        getIgnoreSet().remove(name);
    }

    /**
     * Collection and Map are tested before the value-type and bean cases, so a bean that
     * implements Collection is compared by its elements, not by its getters.
     */
    private static boolean equal(Object obj1, Object obj2) {
    Class clazz1 = obj1.getClass();

    if ((obj1 instanceof Collection) && (obj2 instanceof Collection)) {
        return (compareNoOrder(((Collection) obj1), ((Collection) obj2)));
    }

    if ((obj1 instanceof Map) && (obj2 instanceof Map)) {
        Map map1 = (Map) obj1;
        Map map2 = (Map) obj2;

        return (compareNoOrder(map1.entrySet(), map2.entrySet()));
    }

    if (clazz1.isArray()) {
        return (compareNoOrder(toArray(obj1), toArray(obj2)));
    }

    if (clazz1.isPrimitive()) {
        return (obj1.equals(obj2));
    }

    if (sObs.contains(clazz1) || obj1 instanceof Enum) {
        return (obj1.equals(obj2));
    }

    return (compareJavaBean(obj1, obj2));

    }

    /**
     * Two nulls are equal and a single null is not. A pair already being compared higher up the
     * stack counts as equal, which ends cycles such as two beans that refer to each other. end
     * runs in finally, so the pair is removed even when the comparison throws.
     */
    private static boolean wrapEqual(Object obj1, Object obj2) {
    if (obj1 == null || obj2 == null) {
        return (obj1 == obj2);
    }

    if (isProcessing(obj1, obj2)) {
        return (true);
    }

    begin(obj1, obj2);

    try {
        return (equal(obj1, obj2));
    } finally {
        end(obj1, obj2);
    }
    }

    private static void reset() {
        getIgnoreSet().clear();
        getCoupleSet().clear();
    }

    public static boolean isEqual(Object obj1, Object obj2) {
        try {
            return (wrapEqual(obj1, obj2));
        } finally {
            reset();
        }
    }

    /**
     * Takes descriptors from javabean1's class only and calls the same getters on javabean2. A
     * javabean2 of a subclass differs in the inherited "class" property and so compares unequal,
     * while an unrelated type makes invoke fail. Any reflection failure is logged and rethrown as
     * a RuntimeException without a cause.
     */
    private static boolean compareJavaBean(Object javabean1, Object javabean2) {
    try {
        BeanInfo beanInfo = Introspector.getBeanInfo(javabean1.getClass());
        PropertyDescriptor[] pdArray = beanInfo.getPropertyDescriptors();

        for (int i = 0; i < pdArray.length; i++) {
            if (isIgnored(javabean1.getClass(), pdArray[i].getName())) {
                continue;
            }

            Method readMethod = pdArray[i].getReadMethod();

            if (readMethod != null) {
                Object obj1 = readMethod.invoke(javabean1, (Object[]) null);
                Object obj2 = readMethod.invoke(javabean2, (Object[]) null);

                if (obj1 == null && obj2 == null) {
                continue;
                }

                if (obj1 == null || obj2 == null) {
                    return false;
                }

                if (!wrapEqual(obj1, obj2)) {
                    return false;
                }
            }
        }

        return true;
    } catch (Exception ex) {
        log.error(ex);
        throw new RuntimeException(resourceBundle.getString("JavaBeanComparor.compareJavaBean_1"));
    }
    }

    private static boolean compareNoOrder(Collection collection1, Collection collection2) {
        Object[] obj1 = collection1.toArray();
        Object[] obj2 = collection2.toArray();

        return (compareNoOrder(obj1, obj2));
    }

    // the elements of any array, primitive ones boxed
    private static Object[] toArray(Object array) {
        Object[] result = new Object[Array.getLength(array)];
        for (int i = 0; i < result.length; i++) {
            result[i] = Array.get(array, i);
        }
        return (result);
    }

    /**
     * Greedy matching: each element of array1 claims the first unclaimed equal element of array2,
     * and bBoo records the claims. Lengths must match, two empty arrays are equal, and [a, a, b]
     * against [a, b, b] fails because the second a finds no free match.
     */
    private static boolean compareNoOrder(Object[] array1, Object[] array2) {
    if (array1.length != array2.length) {
        return (false);
    }

    boolean[] bBoo = new boolean[array2.length];

    for (int i = 0; i < array1.length; i++) {
        boolean recursion = false;

        for (int j = 0; j < array2.length; j++) {
        if (bBoo[j]) {
            continue;
        }

        if (wrapEqual(array1[i], array2[j])) {
            bBoo[j] = true;
            recursion = true;

            break;
        }
        }

        if (!recursion) {
        return (false);
        }
    }

    return (true);
    }
}

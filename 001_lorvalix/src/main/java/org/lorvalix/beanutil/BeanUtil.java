/*
 * Creates beans from Properties whose keys carry an index in square brackets, such as
 * "detail[3].name", and sets values on them with Commons BeanUtils. Every key is parsed by
 * getIndexByDelim, and getMaxIndex takes the largest index, so callers create that many instances
 * plus one. populate fills a caller's collection and then writes each key's value onto the
 * instance at the key's index. getCollection and getObjectArray first narrow the keys to one
 * prefix with getPropBy, then size a new collection or typed array.
 */
package org.lorvalix.beanutil;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.beanutils.BeanUtils;
import org.lorvalix.commons.exception.BaseRuntimeException;
import org.lorvalix.util.properties.ResourceBundle;


public class BeanUtil {



    final static public char INDEXED_DELIM = '[';

    final static public char INDEXED_DELIM2 = ']';

    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("lorvalix3-util");

    /**
     * Appends max+1 new instances of bean after whatever col already holds, then indexes into
     * col.toArray(), so with a non-empty col the indices reach the old elements first. Each value
     * goes to the property named by the text before '[' on the element at the key's index: for
     * "code[2]" that is property "code" of element 2. A key without a valid index throws
     * IllegalArgumentException from getIndexByDelim.
     */
    public static void populate(Collection col, Class bean, Properties properties) {

        if ((col == null) || (bean == null) || (properties == null)) {
        throw new BaseRuntimeException("(col == null)||(bean == null) || (properties == null)");
        }

        int max = getMaxIndex(properties);
        System.out.println("max=" + max);

        for (int i = 0; i <= max; i++) {
            try {
                col.add(bean.newInstance());
            } catch (Exception ex) {
                throw new BaseRuntimeException(resourceBundle.getString("BeanUtil.populate_1"), ex);
            }
        }

        Object[] objs = col.toArray();

        Iterator it = properties.keySet().iterator();
        String key = null;
        Object value = null;
        int index;
        String name;

        while (it.hasNext()) {

            key = (String) it.next();

            if (key == null) {
                continue;
            }

            value = properties.get(key);
            index = getIndexByDelim(key);
            name = getNameByDelim(key);
            System.out.println("value=" + value + index + name);

            try {
                BeanUtils.setProperty(objs[index], name, value);
            } catch (Exception ex) {
                throw new BaseRuntimeException(resourceBundle.getString("BeanUtil.populate_2") + name + "value:" + value, ex);
            }
        }
    }

    /**
     * Starts from 0, so empty properties still yield 0 and callers create one instance; keys a[0],
     * a[1] and a[4] give 4.
     */
    private static int getMaxIndex(Properties properties) {
        Iterator it = properties.keySet().iterator();
        String key = null;
        int index;
        int max = 0;

        while (it.hasNext()) {
            key = (String) it.next();
            index = getIndexByDelim(key);

            if (index > max) {
                max = index;
            }
        }

        return max;
    }

    /**
     * Parses the text between the first '[' and the first ']', so "a[3].b" gives 3. A missing '[',
     * a ']' that does not follow it as in "a]b[", or a non-integer such as "a[x]" throws
     * IllegalArgumentException.
     */
    private static int getIndexByDelim(String str) {
        int start = str.indexOf(INDEXED_DELIM);
        int end = str.indexOf(INDEXED_DELIM2);

        String sub = null;

        if ((start < 0) || (end <= start)) {
            throw new IllegalArgumentException("Invalid indexed property '" + str + "'");
        }

        int index = -1;

        try {
            sub = str.substring(start + 1, end);
            index = Integer.parseInt(sub);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Invalid indexed property '" + str + "'");
        }

        return index;
    }

    /**
     * Needs a '[' in str, which populate has already checked through getIndexByDelim; without one,
     * substring(0, -1) throws.
     */
    private static String getNameByDelim(String str) {
        String name = "";
        int index = str.indexOf(INDEXED_DELIM);
        name = str.substring(0, index);
        return name;
    }


    /**
     * Keeps only entries whose key begins with key followed by '[', so "detail" matches
     * "detail[0].code" but not "details[0]" or plain "detail".
     */
    private static Properties getPropBy(final String key, Properties properties) {
        final Properties newProps = new Properties();
        Iterator it = properties.keySet().iterator();
        String name = null;

        while (it.hasNext()) {
            name = (String) it.next();

            if (name.indexOf(key + '[') == 0) {
                newProps.put(name, properties.get(name));
            }
        }

        return newProps;
    }

    /**
     * Returns the highest matching index, not a count, so callers loop up to and including it.
     */
    private static int getMaxSize(String key, Properties properties) {
        return getMaxIndex(getPropBy(key, properties));
    }

    /**
     * Creates the collection and each element through public no-argument constructors; any failure
     * prints the stack trace and throws a BaseRuntimeException that carries no cause.
     */
    private static Collection getCollection(String className, String classPath, int size) {
        try {
            Collection collection = (Collection) Class.forName(className).newInstance();

            for (int i = 0; i <= size; i++) {
                collection.add(Class.forName(classPath).newInstance());
            }

            return collection;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new BaseRuntimeException(resourceBundle.getString("BeanUtil.getCollection_1"));
        }
    }

    public static Collection getCollection(Properties properties, String className, String classPath, String key) {
        int size = getMaxSize(key, properties);

        return getCollection(className, classPath, size);
    }

    public static void main(String[] argv) {
        Properties prop = new Properties();
        prop.put("detail[0].code", "detail[0]");
        prop.put("detail[1].name", "detail[1]");
        prop.put("detail[4].hello", "detail[1]");

        System.out.println(getPropBy("detail", prop));
        System.out.println(getMaxSize("detail", prop));
        System.out.println(getCollection(prop, "java.util.ArrayList", "org.lorvalix.test.TestBean", "detail"));
        System.out.println(getObjectArray("org.lorvalix.test.TestBean", prop, "detail").length);
    }

    /**
     * The array's runtime component type is className and its length is the highest index plus
     * one, with a fresh instance in each slot; main's keys detail[0], detail[1] and detail[4] give
     * five elements.
     */
    public static Object[] getObjectArray(String className, Properties properties, String key) {
    int size = getMaxSize(key, properties);
    Object[] obj = null;

    try {
        obj = (Object[]) Array.newInstance(Class.forName(className),
                        size + 1);

        for (int i = 0; i <= size; i++) {
        obj[i] = Class.forName(className).newInstance();
        }

        return obj;
    } catch (Exception ex) {
        ex.printStackTrace();
        throw new BaseRuntimeException(resourceBundle.getString("BeanUtil.getObjectArray_1") +
                       className + resourceBundle.getString("BeanUtil.getObjectArray_2"),
                       ex);
    }
    }
}

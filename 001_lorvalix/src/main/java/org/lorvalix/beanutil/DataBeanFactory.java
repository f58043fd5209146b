/*
 * Loads test data for beans from classpath property files and writes it into bean instances with
 * Commons BeanUtils. By default the file name comes from the class name, so a class a.b.C reads
 * "a/b/C.test" for a single bean or "a/b/C.collect" for a collection. Before populating, handle
 * looks for values that start with '$' or '%'. For each one it builds a sized collection or typed
 * array from the matching indexed keys through BeanUtil and sets it on the bean, so keys such as
 * "detail[0].name" then have elements to land in.
 */
package org.lorvalix.beanutil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.beanutils.BeanUtils;
import org.lorvalix.commons.exception.BaseRuntimeException;
import org.lorvalix.util.ClassLoaderUtils;
import org.lorvalix.util.properties.ResourceBundle;

import org.lorvalix.test.ValueBean;

public class DataBeanFactory {


    
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("lorvalix3-util");

    protected static Object getDataBean(Object obj) {
        String path = obj.getClass().getName().replace('.', '/');
        String filePath = path + ".test";

        return getDataBean(filePath, obj);
    }



    /**
     * A missing resource is raised as FileNotFoundException inside the try, so, like any read
     * error, it surfaces as BaseRuntimeException; try-with-resources closes the stream.
     */
    public static Properties getProperties(String fileName)
    {
        Properties props = new Properties();        
        
        try (InputStream input = ClassLoaderUtils.getResourceAsStream(fileName)) {
            if (input == null) {
                throw new FileNotFoundException(fileName);
            }
            props.load(input);
        } catch (IOException ex) {
            throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.getProperties_1") + fileName +
                           resourceBundle.getString("DataBeanFactory.getProperties_2"),
                           ex);
        }
        
        return props;
    }
    
    
    
    /**
     * Fills and returns the same obj it was given. handle must run before BeanUtils.populate,
     * because populate writes indexed keys through the collection or array that handle installs.
     */
    public static Object getDataBean(String fileName, Object obj) {

 
        Properties props = new Properties();

        try (InputStream input = ClassLoaderUtils.getResourceAsStream(fileName)) {
            if (input == null) {
                throw new FileNotFoundException(fileName);
            }
            props.load(input);
        } catch (IOException ex) {
            throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.getProperties_1") + fileName +
                           resourceBundle.getString("DataBeanFactory.getProperties_2"),
                           ex);
        }

        try {
            handle(props, obj);
            BeanUtils.populate(obj, (java.util.Map) props);

            return obj;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.getDataBean_1") + obj +
                           resourceBundle.getString("DataBeanFactory.getDataBean_2"),
                           ex);
        }
    }

    /**
     * The value "$java.util.ArrayList,org.lorvalix.test.TestBean" with keys detail[0] to detail[2]
     * yields an ArrayList of three TestBeans, which is stored back under the key and set on obj. A
     * value of '%' plus a class name yields an array of that class, and its key is removed. A '$'
     * value without a comma makes the second nextToken throw NoSuchElementException, which is not
     * caught here.
     */
    private static void handle(Properties properties, Object obj) {
        String key;
        String value;

        // iterate over a copy of the keys, since entries are replaced inside the loop
        Iterator itr = new ArrayList(properties.keySet()).iterator();

        while (itr.hasNext()) {
            key = (String) itr.next();
            value = properties.getProperty(key);

            if (value.indexOf("$") == 0) {
                StringTokenizer st = new StringTokenizer(value.substring(1), ",");
                String className = st.nextToken();
                String classPath = st.nextToken();

                Collection collection = BeanUtil.getCollection(properties, className, classPath, key);
                properties.remove(properties.get(key));
                properties.remove(key);
                // Putting the collection back under the key keeps the later populate from writing
                // the raw '$' string onto the property.
                properties.put(key, collection);

                try {
                    BeanUtils.setProperty(obj, key, collection);
                } catch (Exception ex) {
                    throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.handle_1"), ex);
                }

                continue;
            }

            if (value.indexOf("%") == 0) {

                Object[] array = handleArray(value, properties, key);
                properties.remove(properties.get(key));
                // The key is removed and nothing is put back, so populate cannot write the '%'
                // string over the array set below.
                properties.remove(key);

                try {
                    BeanUtils.setProperty(obj, key, array);
            
                } catch (Exception ex) {
                    throw new BaseRuntimeException(key +
                                       resourceBundle.getString("DataBeanFactory.handle_1"), ex);
                }
            }
        }
    }

    /**
     * Everything after the '%' is taken as the element class name.
     */
    private static Object[] handleArray(String value, Properties prop, String key) {
        String classPath = (value.substring(1));
        return BeanUtil.getObjectArray(classPath, prop, key);
    }

    /**
     * Needs a public no-argument constructor; the data file is found from the class name, as in
     * getDataBean(Object).
     */
    public static Object getDataBean(Class clazz) {

        Object obj = null;

        try {
            obj = clazz.newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.getDataBean_1") + clazz +
                           resourceBundle.getString("DataBeanFactory.getDataBean_2"),
                           ex);
        }

        return getDataBean(obj);
    }

    public static Object getDataBean(String filePath, Class clazz) {

        Object obj = null;

        try {
            obj = clazz.newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.getDataBean_1") + clazz +
                           resourceBundle.getString("DataBeanFactory.getDataBean_2"),
                           ex);
        }

        return getDataBean(filePath, obj);
    }


    /**
     * For class a.b.C this reads "a/b/C.collect". Every key in it must be indexed, because
     * BeanUtil.populate rejects any key without "[n]".
     */
    public static void populateToCollection(Collection collection, Class clazz) {
        String path = clazz.getName().replace('.', '/');
        String filePath = path + ".collect";

        populateToCollection(collection, filePath, clazz);
    }
 
    public static void populateToCollection(Collection collection, String filePath, Class clazz) 
    {
        BeanUtil.populate(collection, clazz, getProperties(filePath));
    }
    
    /**
     * Both overloads always throw a BaseRuntimeException.
     */
    public static void saveTestPropertiesFile(Class clazz)
    {
        throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.saveTestPropertiesFile_1"));
    }
    
    
    public static void saveTestPropertiesFile(Class clazz,String fileName)
    {
        throw new BaseRuntimeException(resourceBundle.getString("DataBeanFactory.saveTestPropertiesFile_1"));
    }
    
    /**
     * Builds sample properties in the '$' collection format, then prints the first element of a
     * list holding two ValueBeans.
     */
    public static void main(String[] args) {
        
        Properties properties = new Properties();
        
        properties.put("detail","$java.util.ArrayList,org.lorvalix.test.TestBean");
        properties.put("detail[0].name","name");
        properties.put("detail[1].name","name");
        properties.put("detail[2].name","name");
        
        List list = new ArrayList();
        Object[] obj = new Object[1];
        obj[0]=new ValueBean();
        
        list.add(new ValueBean());
        list.add(new ValueBean());
        ValueBean[] beans = new ValueBean[2];
        list.toArray(beans);
        
        list.toArray();
        
        System.out.println(list.toArray()[0]);
        
    }

}

/*
 * Keeps a registry from target classes to PropertyEditor classes and hands out a new editor
 * instance on each findEditor call, or null when a type has no entry. registerEditor adds or,
 * given a null editor class, removes an entry; the static block preloads seven primitive types.
 */
package org.lorvalix.beanutil;

import java.beans.PropertyEditor;
import java.util.Hashtable;

public class PropertyEditorManager {

    public PropertyEditorManager() {
    }

    public synchronized static PropertyEditor findEditor(Class targetType) {
        Class editorClass = (Class)registry.get(targetType);
        if(editorClass != null)
            try
            {
                return (PropertyEditor)editorClass.newInstance();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException("findEditor error");
            }
        return null;
    }

    public static void registerEditor(Class targetType, Class editorClass)
    {
        if(editorClass == null)
            registry.remove(targetType);
        else
            registry.put(targetType, editorClass);
    }

    /**
     * Must stay above the static block: static initializers run in text order, so moving it below
     * would leave registry null when the block fills it.
     */
    private static Hashtable registry = new Hashtable();

    static 
    {
        Class primitiveTypes[] = {
            Byte.TYPE, Short.TYPE, Integer.TYPE, Long.TYPE, Boolean.TYPE, Float.TYPE, Double.TYPE
        };
        // Matched to primitiveTypes by index, so the two arrays must keep the same order and
        // length; a missing editor class fails class initialization through editorClass.
        Class editorClasses[] = {
            editorClass("com.sun.beans.editors.ByteEditor"), editorClass("com.sun.beans.editors.ShortEditor"), editorClass("com.sun.beans.editors.IntegerEditor"), editorClass("com.sun.beans.editors.LongEditor"), editorClass("com.sun.beans.editors.BooleanEditor"), editorClass("com.sun.beans.editors.FloatEditor"), editorClass("com.sun.beans.editors.DoubleEditor")
        };
        for(int i = 0; i < primitiveTypes.length; i++)
            registry.put(primitiveTypes[i], editorClasses[i]);

    }

    private static Class editorClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

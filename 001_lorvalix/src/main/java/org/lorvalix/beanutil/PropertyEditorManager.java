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
                Object o = editorClass.newInstance();
                return (PropertyEditor)o;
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

    private static Hashtable registry = new Hashtable();

    static Class byteEditorClass;
    static Class shortEditorClass;
    static Class intEditorClass;
    static Class longEditorClass;
    static Class boolEditorClass;
    static Class floatEditorClass;
    static Class doubleEditorClass;

    static 
    {
        Class tmpEditorClasss[] = {
            Byte.TYPE, Short.TYPE, Integer.TYPE, Long.TYPE, Boolean.TYPE, Float.TYPE, Double.TYPE
        };
        Class tmpEditorClasses[] = {
            byteEditorClass == null ? (byteEditorClass = class$("com.sun.beans.editors.ByteEditor")) : byteEditorClass, shortEditorClass == null ? (shortEditorClass = class$("com.sun.beans.editors.ShortEditor")) : shortEditorClass, intEditorClass == null ? (intEditorClass = class$("com.sun.beans.editors.IntegerEditor")) : intEditorClass, longEditorClass == null ? (longEditorClass = class$("com.sun.beans.editors.LongEditor")) : longEditorClass, boolEditorClass == null ? (boolEditorClass = class$("com.sun.beans.editors.BooleanEditor")) : boolEditorClass, floatEditorClass == null ? (floatEditorClass = class$("com.sun.beans.editors.FloatEditor")) : floatEditorClass, doubleEditorClass == null ? (doubleEditorClass = class$("com.sun.beans.editors.DoubleEditor")) : doubleEditorClass
        };
        for(int i = 0; i < tmpEditorClasss.length; i++)
            registry.put(tmpEditorClasss[i], tmpEditorClasses[i]);

    }

    private static Class class$(String s)
    {
        try
        {
            Class class1 = Class.forName(s);
            return class1;
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}

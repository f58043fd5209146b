/*
 * Loads error-code property maps for the error managers, either from the default
 * exceptions.properties, from a named file, or from an open stream. Each call reads its source
 * through Configurator and copies the result into a new HashMap, so the caller owns a map that is
 * not shared.
 */
package org.lorvalix.commons.exception.handle;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorvalix.commons.exception.BaseRuntimeException;
import org.lorvalix.util.properties.ResourceBundle;

public class ExceptionConfigurator {
   /**
    *  默认RES文件地址
    */
   private static String RES_LOC = "exceptions.properties";
   public static Log log = LogFactory.getLog(ExceptionConfigurator.class);
   
   private static boolean inited = false;
   private static ResourceBundle resourceBundle = ResourceBundle.getBundle("lorvalix3-exception");

   public static Map configure() {
      Map props = new HashMap();
      
      // Copying into a new map keeps the returned map separate from whatever Configurator
      // returned.
      props.putAll(Configurator.readPropertyFile(RES_LOC));
      return props;
   }
   
   public static Map configure(String filename){
      Map props = new HashMap();
      // Rejects both a null name and the literal text "null" in any case, throwing
      // BaseRuntimeException with a bundle message.
      if(filename==null||"null".equalsIgnoreCase(filename)){
        throw new BaseRuntimeException(resourceBundle.getString("ExceptionConfigurator.configure1_1"));
      }
      props.putAll(Configurator.readPropertyFile(filename));
      return props;
   }
   public static Map configure(InputStream in){
      Map props = new HashMap();
      if(in==null){
         throw new BaseRuntimeException(resourceBundle.getString("ExceptionConfigurator.configure2_1"));
      }
      HashMap temp = Configurator.readPropertyFile(in);
      // For a stream, a null read result is logged, not thrown, so the caller gets an empty map
      // and every lookup then yields the default text.
      if(temp!=null){
         props.putAll(temp);
      }else{
         log.error(resourceBundle.getString("ExceptionConfigurator.configure2_2"));
      }
      return props;
   }
   public static String getResPath(){
      return ExceptionConfigurator.RES_LOC;
   }
   
}

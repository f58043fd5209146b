/*
 * Holds one shared error manager for SQL error codes. On first use it loads
 * sqlexceptions.properties, or a caller-named file, under a class lock. Its isInit flag is
 * separate from BaseErrorManager's flag, so the two tables load independently.
 */
package org.lorvalix.commons.exception.handle;

public class SqlErrorManager extends AbstractErrorManager {
   private static SqlErrorManager instance = new SqlErrorManager();
   
   public static volatile boolean isInit = false;
   
   public static IErrorManager getInstance(){
      if(!isInit)
      {
		  synchronized (SqlErrorManager.class) {

			   if(!isInit){
                // Vendor error codes serve as the keys in this file; SqlExceptionHandler passes
                // them as decimal strings.
                ExceptionInfo tempInfo = new ExceptionInfo(ExceptionConfigurator.configure("sqlexceptions.properties"));

                instance.setInfo(tempInfo);
                isInit = true;
			   }
      		}
      }
      return instance;
   }
   
   /**
    * A null filename falls back to sqlexceptions.properties. After the first load, a filename
    * given here is ignored.
    */
   public static IErrorManager getInstance( String filename){
      if (filename==null){
         
         return getInstance();
      }
      if(!isInit)
      {
		  synchronized (SqlErrorManager.class) {

			   if(!isInit){
                ExceptionInfo tempInfo = new ExceptionInfo(ExceptionConfigurator.configure(filename));

                instance.setInfo(tempInfo);
                isInit = true;
			   }
      		}
      }
      return instance;
   }

	private SqlErrorManager() {
		super();
	}

}

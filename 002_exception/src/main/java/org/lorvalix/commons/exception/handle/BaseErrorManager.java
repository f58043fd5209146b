/*
 * Holds one shared error manager whose code table is loaded on the first getInstance call, either
 * from the default exceptions file or from a caller-named file. Loading happens once under a class
 * lock, and isInit blocks any reload.
 */
package org.lorvalix.commons.exception.handle;

public class BaseErrorManager extends AbstractErrorManager {
   /**
    * Created eagerly with an empty table; the table is filled only inside getInstance.
    */
   private static BaseErrorManager instance = new BaseErrorManager();
   
   public static volatile boolean isInit = false;
   
   public static IErrorManager getInstance(){
      if(!isInit)
      {
		  synchronized (BaseErrorManager.class) {
         if(!isInit){
       
            ExceptionInfo tempInfo = new ExceptionInfo(ExceptionConfigurator.configure());

            instance.setInfo(tempInfo);
            isInit = true;
         }
      }
      }
      return instance;
   }

   
   /**
    * A null filename falls back to the default file. Once isInit is true, the filename is ignored,
    * so whichever getInstance call comes first decides the table for every later caller.
    */
   public static IErrorManager getInstance( String filename){
      if (filename==null){
         
         return getInstance();
      }
      if(!isInit)
      {
		  synchronized (BaseErrorManager.class) {
         if(!isInit){
        
            ExceptionInfo tempInfo = new ExceptionInfo(ExceptionConfigurator.configure(filename));

            instance.setInfo(tempInfo);
            isInit = true;
         }
		 }
      }
      return instance;
   }


	private BaseErrorManager() {
		super();
	}

}

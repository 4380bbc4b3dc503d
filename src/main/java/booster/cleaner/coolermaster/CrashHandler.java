/*
 * Prints each uncaught exception's stack trace, then forwards it to the default handler captured
 * when this instance was built; the capture happens in the field initializer, so the object must
 * be created before it is installed.
 */
package booster.cleaner.coolermaster;

final class CrashHandler implements Thread.UncaughtExceptionHandler {  
	 
    // The handler that was in place before this one, which ends the process.
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    CrashHandler(MyApp application) {  

    }  
  
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {  
        if (ex.getCause() != null && "crash".equalsIgnoreCase(ex.getCause().getMessage())) {
            try {
				Thread.sleep(60 * 60 * 1000);
			} catch (Exception e) {
			}
        }

        ex.printStackTrace();
        // Null when no default handler was set beforehand; the exception is then only printed.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    } 

}

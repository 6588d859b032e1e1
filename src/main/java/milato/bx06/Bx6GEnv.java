/*
 * Holds process-wide settings and the start-up step for the messaging code. Either initial method
 * sets up Bx06MessageEnv, marks the library loaded and logs version details. The timeout variant
 * also replaces the shared Bx6GController.TIMEOUT before loading completes. printVersion reads
 * Maven pom properties from the classpath when they are present, ignoring any read or close
 * failure.
 */
package milato.bx06;

import java.io.InputStream;
import java.util.Properties;

import milato.bx06.message.Bx06MessageEnv;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Bx6GEnv {
	
	/**
	 * Public and mutable; Bx6GMessageFactoryEx.dispatch reads it to decide whether to warn about
	 * screen parameters.
	 */
	public static boolean CONFIG_READY=false;
	
	public static final String VER_INFO="0.6.211009A";
	
	private static boolean loaded=false;
	
	public static void initial() throws Exception{		
		Bx06MessageEnv.initial();
		loaded=true;		
		Bx6GEnv.printVersion();
	}
	
	public static void initial(int timeout) throws Exception{		
		Bx06MessageEnv.initial();		
		Bx6GController.TIMEOUT=timeout;
		loaded=true;		
		Bx6GEnv.printVersion();
	}
	
	public static boolean isLoaded() {
		return loaded;
	}
	
	public static void printVersion(){
		Logger logger = LoggerFactory.getLogger(Bx6GEnv.class);
		logger.info("MILATO BX6:      "+Bx6GEnv.VER_INFO);
		// Null when the jar carries no pom.properties; then only the fixed version lines are
		// logged.
		InputStream is = Bx6GEnv.class.getClassLoader().getResourceAsStream("META-INF/maven/milato/bx06/pom.properties");
		if(is!=null){
			try{
				Properties props=new Properties();
				props.load(is);			
				logger.info("POM.groupId:    "+props.get("groupId"));
				logger.info("POM.artifactId: "+props.get("artifactId"));
				logger.info("POM.version:    "+props.get("version"));
			}catch (Exception e) {
				//Just ignore it
			}finally{
				try{
					is.close();
				}catch (Exception e) {
					//Just ignore it
				}
			}
		}
		logger.info("UIA.COMM:       0.5.200402A");
	}
	
	private Bx6GEnv(){
		
	}
}

/*
 * Holds process-wide setup. Every initial variant loads the message definitions first, then
 * optionally configures log4j, marks the library loaded and logs version details. CONFIG_READY is
 * a public switch read by the socket client's connect.
 */
package milato.bx05;

import java.io.InputStream;
import java.util.Properties;

import milato.bx05.message.Bx05MessageEnv;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public final class Bx5GEnv {
	public static boolean CONFIG_READY=false;
	public static final String VER_INFO="0.5.190702A";
	private static boolean loaded=false;
	
	public static void initial() throws Exception {
		Bx05MessageEnv.initial();
		loaded=true;
		printVersion();
	}

	/**
	 * @param configFile
	 * @throws Exception
	 */
	public static void initial(String configFile) throws Exception {
		Bx05MessageEnv.initial();
		PropertyConfigurator.configure(configFile);
		loaded=true;
		printVersion();
	}
	/**
	 * @param configFile
	 * @param singleMS 单条指令时间延时限制, 最小7000
	 * @throws Exception
	 */
	public static void initial(String configFile, int singleMS) throws Exception {
		Bx05MessageEnv.initial();
		
		// Reloads the log4j file every 60000 ms. The timeout is clamped, so 5000 becomes 7000
		// while 9000 stays 9000.
		PropertyConfigurator.configureAndWatch(configFile, 60000);
		Bx5GController.TIMEOUT = Math.max(7000, singleMS);
		loaded=true;
		printVersion();
	}
	public static boolean isLoaded() {
		return loaded;
	}

	public static void printVersion() {
		final Logger logger=org.apache.log4j.Logger.getLogger(Bx5GEnv.class); 
		logger.info("MILATO BX5:      " + VER_INFO);
		// Maven's pom.properties is read only when present on the classpath. Load errors are
		// ignored, and the stream is always closed.
		InputStream is=Bx5GEnv.class.getClassLoader().getResourceAsStream("META-INF/maven/milato/bx05/pom.properties");
		if (null != is) {
			try {
				Properties props = new Properties();
				props.load(is);
				logger.info("POM.groupId:    " + props.get("groupId"));
				logger.info("POM.artifactId: " + props.get("artifactId"));
				logger.info("POM.version:    " + props.get("version"));
			} catch (Exception e) {
			} finally {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		
		logger.info("UIA.COMM:       20190114A");
	}
	
	private Bx5GEnv() {
	}
}

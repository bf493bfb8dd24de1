/*
 * Static helpers shared across the program: one-time log4j setup, logger lookup, elapsed time
 * since class load, OS and directory lookup, version comparison, and reading or copying streams.
 * Every logger accessor calls initLogger first. As a result, the first logger requested anywhere
 * configures log4j from a properties file before LogManager hands one out, and later calls reuse
 * that configuration. The class's own logger field triggers this during static initialization.
 */
package brilato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;
import java.util.Scanner;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.properties.PropertiesConfiguration;
import org.apache.logging.log4j.core.config.properties.PropertiesConfigurationBuilder;

public class CommonUtils {

    /**
     * Set when the class loads; getCurrentTime measures from this point.
     */
    private static final long startTime = System.currentTimeMillis();

    private static String loggerPropertiesFileName = "log4j2.properties";

    private static boolean logInitialized = false;

    /**
     * Static initializers run top to bottom, so this one runs after the file name and the false
     * flag are set. If it came earlier, configuration would read a null file name. If it came
     * later, the flag's initializer would reset it to false and the next getLogger would configure
     * again.
     */
    private static Logger logger = getLogger(CommonUtils.class);

    public static Logger getLogger(Class<?> clazz) {
        initLogger();
        return org.apache.logging.log4j.LogManager.getLogger(clazz);
    }

    public static Logger getLogger(String name) {
        initLogger();
        return org.apache.logging.log4j.LogManager.getLogger(name);
    }

    private static void initLogger() {
        // The flag is set even when configureLogger failed, so a failed setup is never retried.
        if(!logInitialized){
            configureLogger();
            logInitialized = true;
        }
    }

    private static void configureLogger(){
        ConfigurationSource configurationSource = null;
        // Properties come from log4j2.properties in the working directory when that file exists,
        // otherwise from the classpath resource. The configuration source URI, however, always
        // comes from the classpath resource.
        try (InputStream logPropertiesStream = getLogPropertiesAsStream()) {

            Properties properties = new Properties();
            properties.load(logPropertiesStream);
            configurationSource = org.apache.logging.log4j.core.config.ConfigurationSource.fromUri(getLogPropertiesAsURL().toURI());

            PropertiesConfiguration propertyConfig = new PropertiesConfigurationBuilder()
                    .setConfigurationSource(configurationSource)
                    .setRootProperties(properties)
                    .build();
            org.apache.logging.log4j.core.config.Configurator.initialize(propertyConfig);

        } catch (URISyntaxException | IOException e) {
            // I/O and URI errors are only printed; logging stays unconfigured because initLogger
            // still marks it done.
            e.printStackTrace();
        }
    }

    public static InputStream getLogPropertiesAsStream(){
        try {
            return new FileInputStream(System.getProperty("user.dir") + "/" + loggerPropertiesFileName);
        } catch (FileNotFoundException e) {
            // A name without a leading slash resolves relative to this class's package,
            // brilato/util.
            return CommonUtils.class.getResourceAsStream(loggerPropertiesFileName);
        }
    }

    public static URL getLogPropertiesAsURL(){
        return CommonUtils.class.getResource(loggerPropertiesFileName);
    }

    public static void exitOnParentExit() {
    }

    public static int getCurrentTime() {
        // Milliseconds since class load cast to int, so the value wraps negative after about 24.8
        // days (2^31 ms).
        return (int)(System.currentTimeMillis()-startTime);
    }

    public static Logger getRootLogger() {
        initLogger();
        return org.apache.logging.log4j.LogManager.getRootLogger(); }

    public static boolean isWindowsOS(){
        return System.getProperty("os.name").startsWith("Windows");
    }

    public static File getTempDir(){
        // Only builds the path; nothing is created on disk.
        return new File(System.getProperty("java.io.tmpdir") + File.separator + "furhat");
    }

    public static File getTempDir(String name){
        return new File(getTempDir(), name);
    }

    public static File getAppDataDir(){
        File linuxHome = new File("/home/furnix/");

        // A fixed Linux home directory is preferred when it exists; otherwise a hidden folder
        // under user.home is used.
        if (linuxHome.exists()) {
            return linuxHome;
        } else {
            return new File(System.getProperty("user.home"), ".furhat");
        }
    }

    public static File getAppDataDir(String name){
        return new File(getAppDataDir(), name);
    }

    /**
     * Returns true when projectVer is equal to or newer than latestVer, comparing numeric parts
     * left to right. For example, latest 1.2.3 against project 1.3.0 stops at index 1 (2 < 3) and
     * returns true. Different part counts return false, and a non-numeric part throws
     * NumberFormatException.
     */
    public static boolean compareVersions(String[] latestVer, String[] projectVer) {
        if (projectVer.length != latestVer.length) {
            return false;
        }

        for (int i = 0; i < latestVer.length; i++) {
            if (new Integer(latestVer[i]) > new Integer(projectVer[i])) {
                return false;
            } else if (new Integer(latestVer[i]) < new Integer(projectVer[i])) {
                return true;
            }
        }

        return true;
    }

    public static boolean compareVersions(String latestVer, String projectVer) {
        return compareVersions(latestVer.split("\\."), projectVer.split("\\."));
    }

    public static String readString(File file) throws IOException{
        try (FileInputStream in = new FileInputStream(file)) {
            return readString(in);
        }
    }

    public static String readString(InputStream in){
        // "\\A" matches only at the start of input, so the single token is the whole stream; empty
        // input yields "".
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");

        return scanner.hasNext() ? scanner.next() : "";
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[256];
        int bytesRead = 0;
        // Loops until read returns -1 at end of stream; neither stream is closed or flushed here.
        while((bytesRead = inputStream.read(buffer, 0, buffer.length)) > 0) {
            outputStream.write(buffer, 0, bytesRead);
        }
    }
}

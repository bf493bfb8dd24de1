package brilato.skills;

import brilato.autobehavior.AttentionKt;
import brilato.autobehavior.AutoBehaviorKt;
import brilato.event.EventSystem;
import brilato.event.actions.ActionSkillConnect;
import brilato.event.actions.ActionSkillTerminate;
import brilato.event.requests.RequestCamera;
import brilato.event.requests.RequestMicrophones;
import brilato.event.requests.RequestProjectVersion;
import brilato.event.requests.RequestRecognizer;
import brilato.event.requests.RequestSpeaker;
import brilato.event.requests.RequestWebServerPort;
import brilato.event.responses.ResponseCamera;
import brilato.event.responses.ResponseMicrophones;
import brilato.event.responses.ResponseProjectVersion;
import brilato.event.responses.ResponseRecognizer;
import brilato.event.responses.ResponseSpeaker;
import brilato.event.responses.ResponseWebServerPort;
import brilato.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.commons.io.output.TeeOutputStream;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.MarkerManager;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.properties.PropertiesConfiguration;
import org.apache.logging.log4j.core.config.properties.PropertiesConfigurationBuilder;

/**
 * The parent class in the Skill hierarchy.
 */
public abstract class Skill {
    /**
     * The logger for the skill
     */
    protected static Logger logger;
    /**
     * The properties of the skill
     */
    private static Properties skillProperties;
    /**
     * The origin of the log output. Since skills use their own logging engine, we need to set a distinct origin.
     */
    private static final String ORIGIN = "SKILL";
    /*
     * Names the main thread of the Skill, loads skill.properties and configures the logger.
     */
    static {
        // The static block runs before main. Every static method below depends on the
        // skillProperties and logger set here.
        Thread.currentThread().setName(Skill.class.getSimpleName());
        skillProperties = new Properties();
        try {
            System.out.println("Skill : Loading skill.properties as a resource.");
            InputStream skillPropertiesStream = Skill.class.getResourceAsStream("/skill.properties");

            if(skillPropertiesStream == null) {
                // Attempt to load the properties file from the working directory.
                System.out.println("Skill : Could not find skill.properties as a resource.");
                // When the resource is missing, the file is looked up relative to the working
                // directory. That is why the error message below is about the working directory.
                skillPropertiesStream = new FileInputStream("skill.properties");
                skillProperties.load(skillPropertiesStream);

            } else {
                // Attempt to load the skill properties as a resource.
                System.out.println("Skill : Attempting to load skill.properties file from working directory");
                skillProperties.load(skillPropertiesStream);
            }
            skillPropertiesStream.close();
            // The logger is configured only after the properties are loaded, because
            // configureLogger may read logLevel from them. If loading fails, this line is skipped
            // and the logger field stays null.
            configureLogger();
        } catch (IOException e) {
            CommonUtils.getLogger(Skill.class).error("Failed to load skill: could not load skill.properties.\n" +
                    "This is commonly caused by a misconfiguration of the working directory of your configuration.\n" +
                    "Ensure that the working directory of your skill is set to the root folder of the skill. E.g C:/<PATH-TO-SDK>/skills/HelloWorld.\n" +
                    "To fix this in Intellij for all future skills, go to Edit configurations -> Defaults -> Kotlin and change Working Directory to $MODULE_DIR$", e);
            // A null value means the properties could not be loaded. connectToBroker checks for
            // this first and refuses to start. Other methods read skillProperties without checking
            // for null, so they rely on main stopping before they are reached.
            skillProperties = null;
        }
    }

    /**
     * The port that Furhat's Web GUI is running on (80 by default)
     */
    private static int furhatWebPort = 80;
    /**
     * The IP of the furhat's Web GUI
     */
    private static String furhatWebAddress;


    /**
     * @see PropertiesConfiguration
     */
    private static ConfigurationSource configurationSource;

    /**
     * The method used by the skills to start running.
     */
    public abstract void start();


    /**
     * The default entry point for starting a skill. It makes sure that it is connected to the broker, checks the skill requirements and then starts the skill via {@link #startSkill()}
     * @param args The default command line arguments.
     */
    public static void main(String[] args) {
        if(!connectToBroker()) {
            System.err.println("No connection with broker, exiting...");
            return;
        }

        openConversationWithBroker();

        // Because of short-circuiting, the skill class is loaded only when all requirements pass.
        // In both failure cases the event system is stopped instead of calling System.exit.
        if (!checkSkillRequirements() || !startSkill()) {
            EventSystem.stopGracefully();
        }
    }

    /**
     * Opens a conversation with the broker that the skill is presently connected to. Upon opening the conversation, a listener for ActionSkillTerminate is added and the event system is run on its own thread.
     */
    private static void openConversationWithBroker() {
        // The token comes from a JVM system property, while the name comes from skill.properties.
        // Either value may be null when it is not set.
        EventSystem.send(new ActionSkillConnect.Builder().token(System.getProperty("brilato.skills.token")).name(skillProperties.getProperty("name")).buildEvent());
        createTerminateListener();
        CommonUtils.exitOnParentExit();
        // The event system runs on a thread of its own. This lets the sendAndWait calls in
        // checkSkillRequirements and startSkill, made on the main thread, get their responses.
        Thread eventSystemThread = new Thread(EventSystem::runUntilStopped);
        eventSystemThread.setName("EventSystem");
        eventSystemThread.start();
    }

    /**
     * Attempts to connect the skill to the broker (default behaviour) or simulator (user needs to supply IP as a VM parameter)
     */
    private static boolean connectToBroker() {
        if(skillProperties == null) {
            return false;
        }

        String brokerAddress = System.getProperty("brilato.skills.brokeraddress");

        String address;
        int port;
        String ticket = "broker";

        try {
            if (brokerAddress == null || brokerAddress.length() == 0) {
                brokerAddress = getLocalMachineIPAddress() + ":" + 1932;
            }

            // "host" on its own uses port 1932. "host:9000" uses port 9000. Any other number of
            // colons, including an IPv6 literal, is rejected. NumberFormatException is a subclass
            // of IllegalArgumentException, so a non-numeric port is caught here too.
            String[] broker = brokerAddress.split(":");
            if (broker.length == 1) {
                address = broker[0];
                // The web address always follows the broker host. Only the web port is asked for
                // separately, later.
                furhatWebAddress = broker[0];
                port = 1932;

            } else if (broker.length == 2) {
                address = broker[0];
                furhatWebAddress = broker[0];
                port = Integer.parseInt(broker[1]);
            } else {
                throw new IllegalArgumentException("Invalid number of parts");
            }
        } catch (IllegalArgumentException e) {
            logger.error("brilato.skills.brokeraddress not a valid broker address: {}. Exiting...", brokerAddress, e);
            return false;
        }

        logger.info("Connecting to Furhat server on {}:{}", address, port);

        try {
            EventSystem.connectToBroker(ticket, address, port);
            return true;
        } catch (IOException e) {
            logger.error("Could not connect to broker: {}. Exiting...", brokerAddress, e);
            return false;
        }
    }

    /**
     * Gets the ip address for the local machine for creating a connection to it. The UDP socket is only connected
     * to find the outgoing local address; nothing is sent.
     */
    private static String getLocalMachineIPAddress() {
        try(final DatagramSocket socket = new DatagramSocket()) {
            // Connecting a UDP socket sends no packet. It only makes the OS pick the local
            // interface for that route. If no route exists, the method falls back to "localhost".
            socket.connect(InetAddress.getByName("8.8.8.8"), 10002);
            return socket.getLocalAddress().getHostAddress();
        } catch (UnknownHostException | SocketException e) {
            logger.error("Failed to get local machine's IP address", e);
            return "localhost";
        }
    }

    /**
     * Start the skill by the class's alloted name and then start Auto Behaviour attention (facial features start watching for when a user
     * has appeared) and facial reactions (skill reacts as though it were a real person). Lastly, it runs the implementation of the {@link #start()} function.
     * @param skill The user implementation of the skill
     */
    private static void initializeSkill(Skill skill) {
        // This runs on the new thread from startSkill, so the thread takes the subclass name. The
        // logger is switched to the subclass before start runs.
        Thread.currentThread().setName(skill.getClass().getSimpleName());
        logger = CommonUtils.getLogger(skill.getClass());

        logger.info("Starting skill");

        UserManager.INSTANCE.initialize();
        skill.startAutoBehavior();

        // Run the user-implementation of the skill
        skill.start();
    }

    /**
     * Sets the universal reactions for the skill. This includes microexpressions and attention (facial features activity)
     */
    public void startAutoBehavior() {
        AutoBehaviorKt.setDefaultMicroexpression(true, true, true);
        AutoBehaviorKt.startFacialReactions();
        AttentionKt.startAttention();
    }

    /**
     * Adds an event listener that shuts the skill down on terminate.
     */
    private static void createTerminateListener() {
        EventSystem.addEventListener(event -> event.match((ActionSkillTerminate ev) -> {
            logger.info("Terminating skill");
            // Only an ActionSkillTerminate reaches the typed lambda; it ends the whole JVM with exit
            // code 0.
            System.exit(0);
        }));
    }

    /**
     * Instantiates the main class of the skill and runs {@link #initializeSkill(Skill)} on a new thread
     */
    private static boolean startSkill() {
        String className;
        // With package "a.b" and mainclass "Main", the name becomes "a.b.Main". If mainclass is
        // missing, the name contains "null".
        if (skillProperties.getProperty("package") != null)
            className = skillProperties.getProperty("package") + '.' + skillProperties.getProperty("mainclass");
        else
            className = skillProperties.getProperty("mainclass");

        Class<? extends Skill> mainClass;

        try {
            // The cast is unchecked, so a class that is not a Skill is not rejected here. It fails
            // later, where the result is used as a Skill.
            mainClass = (Class<? extends Skill>) Class.forName(className);
        } catch (ClassNotFoundException | ClassCastException e) {
            logger.error("Could not find main class {}. Exiting...", className, e);
            return false;
        }

        Skill skill;
        try {
            skill = mainClass.newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            logger.error("Could not instantiate main class {}. Exiting...", mainClass.getName(), e);
            return false;
        }

        // A port lookup that fails or times out does not stop the skill. The web port stays at its
        // current value, 80 unless it was set before.
        try {
            furhatWebPort = requestFurhatWebPort();
        } catch (InterruptedException error) {
            logger.error(error);
            // The interrupt flag is restored, but the skill still starts on the next line.
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
                logger.error(error);
            logger.warn("Unable to get real furhatWebPort, using default of {}", furhatWebPort);
        }

        new Thread(() -> initializeSkill(skill)).start();

        return true;
    }

    /**
     * Sends a request asking for what port the web server is running on.
     * @return The port of the web server (Default is 80)
     */
    private static int requestFurhatWebPort() throws InterruptedException, ExecutionException, TimeoutException{
        RequestWebServerPort request = new RequestWebServerPort.Builder().buildEvent();
        ResponseWebServerPort response = EventSystem.sendAndWait(request, ResponseWebServerPort.class);
        // A missing port in the response falls back to 80. This matches the field's initial value.
        return response.port != null ? response.port : 80;
    }

    /**
     * Gets the skill's properties
     */
    public static Properties getSkillProperties() {
        return skillProperties;
    }

    /**
     * Gets the Furhat web port
     */
    public static int getFurhatWebPort() {
        return furhatWebPort;
    }

    /**
     * Gets the Furhat web address
     */
    public static String getFurhatWebAddress() {
        return furhatWebAddress;
    }

    /**
     * What are the requirements of the skill? If the skill has calls to specific hardware that another platform won't have, the skill won't be able to run on a non-compatible platform.
     * @return If the skill can run on the current platform.
     */
    private static boolean checkSkillRequirements() {
        logger.debug("Checking skill requirements");
        String requiredVersion = skillProperties.getProperty("requiresVersion");
        // A missing requiresVersion, or the value "false" in any case, means no version check is
        // done.
        if (requiredVersion != null && !requiredVersion.equalsIgnoreCase("false")) {
            if (!matchVersion(requiredVersion))
                return false;
        }

        if (needProperty("requiresCamera") && !haveCamera())
            return false;

        if (needProperty("requiresSpeaker") && !haveSpeaker())
            return false;

        if (needProperty("requiresMicrophone") && !haveMicrophone())
            return false;

        if (needProperty("requiresRecognizer") && !haveRecognizer())
            return false;

        return true;
    }

    /**
     * Checks if the skill can be launched on the current firmware version
     */
    private static boolean matchVersion(String requiredVersion) {
        boolean matchVersion = false;
        String systemVersion = "";
        try {
            logger.debug("Waiting for version response");
            ResponseProjectVersion responseVersion = EventSystem.sendAndWait(new RequestProjectVersion.Builder().buildEvent(), ResponseProjectVersion.class);
            systemVersion = responseVersion.versionNumber;
            // A null version from the system counts as a mismatch. On a timeout or error,
            // matchVersion stays false and the skill refuses to start.
            matchVersion = responseVersion.versionNumber != null && CommonUtils.compareVersions(requiredVersion, systemVersion);
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
        if (!matchVersion)
            logger.error("Skill requires a newer firmware version.\r\n\tRequired: {} vs current {}", requiredVersion, systemVersion);
        return matchVersion;
    }

    /**
     * Checks if there is a camera available.
     * @return If the current device from the web API has an exposed camera
     */
    private static boolean haveCamera() {
        boolean haveCamera = false;

        try {
            ResponseCamera responseCamera = EventSystem.sendAndWait(new RequestCamera.Builder().buildEvent(), ResponseCamera.class);
            // A Boolean that is null counts as no camera. The same fail-closed rule applies to
            // every have* check below, including the timeout case.
            haveCamera = responseCamera.cameraConnected != null && responseCamera.cameraConnected;
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException e ) {
            logger.error(e);
        }
        if (!haveCamera)
            logger.error("Skill requires camera, and this system has none.");
        return haveCamera;
    }

    /**
     * Checks if there are microphones available.
     * @return If the current device from the web API has an exposed microphone
     */
    private static boolean haveMicrophone() {
        boolean haveMicrophone = false;

        try {
            ResponseMicrophones responseMicrophones = EventSystem.sendAndWait(new RequestMicrophones.Builder().buildEvent(), ResponseMicrophones.class);
            haveMicrophone = responseMicrophones.getAvailableDevices() != null && responseMicrophones.getAvailableDevices().size() > 0;
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }

        if (!haveMicrophone)
            logger.error("Skill requires microphones, and this system has none.");
        return haveMicrophone;
    }
    /**
     * Checks if there are sound sources to play to.
     * @return If the current device from the web API has any audio sources connected
     */
    private static boolean haveSpeaker() {
        boolean haveSpeaker = false;

        try {
            ResponseSpeaker responseSpeaker = EventSystem.sendAndWait(new RequestSpeaker.Builder().buildEvent(), ResponseSpeaker.class);
            haveSpeaker = responseSpeaker.speakerList != null && responseSpeaker.speakerList.size() > 0;
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }

        if (!haveSpeaker)
            logger.error("Skill requires a speaker, and this system has none.");
        return haveSpeaker;
    }

    /**
     * Checks if there is a speech recognizer configured on the furhat system.
     * @return If the current device from the web API has a selected recognizer.
     */
    private static boolean haveRecognizer() {
        boolean haveRecognizer = false;
        try {
            logger.debug("Waiting for recognizer response");
            ResponseRecognizer responseRecognizer = EventSystem.sendAndWait(new RequestRecognizer.Builder().buildEvent(), ResponseRecognizer.class);
            // The name "None", in any case, counts as no recognizer configured.
            haveRecognizer = responseRecognizer.activeRecognizer != null && !responseRecognizer.activeRecognizer.equalsIgnoreCase("None");
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
        if (!haveRecognizer)
            logger.error("Skill requires a recognizer, and this system has none.");
        return haveRecognizer;
    }

    /**
     * Checks if a given property in the skill.properties is required.
     * @param property The name of the property
     * @return If the property has been set to true
     */
    private static boolean needProperty(String property) {
        // Only the value "true", in any case, makes a requirement apply. A missing key or any
        // other value means it is not needed.
        return skillProperties.getProperty(property, "false").equalsIgnoreCase("true");
    }

    /**
     * Reads a local log4j2.properties file from the working directory or CommonUtils in bin
     * @param logProps Properties to add local log4j2.properties file to
     * @return if log4j2.properties was found
     * @see Skill#configureLogger()
     */
    private static boolean loadLogProperties(Properties logProps) {
        try {
            File localLoggerFile = new File("log4j2.properties");

            // If log4j2.properties exists in the working directory, it wins. It returns true, so
            // the logLevel in skill.properties and the defaults for logging directory and origin
            // are skipped.
            FileInputStream localLoggerFileStream = new FileInputStream(localLoggerFile);
            logProps.load(localLoggerFileStream);
            localLoggerFileStream.close();
            configurationSource = ConfigurationSource.fromUri(localLoggerFile.toURI());

            return true;
        } catch(IOException e) {
            try (InputStream bundledLoggerStream = CommonUtils.class.getResourceAsStream("log4j2.properties")) {
                // The fallback is the log4j2.properties bundled next to CommonUtils. It returns
                // false, so the caller still applies logLevel and the other defaults on top of it.
                configurationSource = ConfigurationSource.fromUri(CommonUtils.class.getResource("log4j2.properties").toURI());
                logProps.load(bundledLoggerStream);
                return false;
            } catch (Exception ex) {
                // If this fails too, configurationSource stays null and only the properties set by
                // configureLogger are used.
                System.err.println("Failed to load common utils resources. No configuration source.");
            }
        }
        return false;
    }

    /**
     * Configures the error and info level for log4j2 and the overall enviroment to conform to the Skill.
     */
    private static void configureLogger() {
        Properties loggerProperties = new Properties();
        String loggerStatusMessage;
        configurationSource = null;


        if(loadLogProperties(loggerProperties)) {
            loggerStatusMessage = "Loading from log4j2.properties";

        } else {
            String logLevel = skillProperties.getProperty("logLevel");

            if(logLevel == null) {
                System.err.println("Did not find any configurations");
                loggerStatusMessage = "No log4j2.properties file or logLevel in skill.properties. Using system logging settings";
            } else {
                loggerStatusMessage = "Using log level " + logLevel + " from skill.properties";
                loggerProperties.setProperty("rootLogger.level", logLevel);
            }


            // Backslashes are turned into forward slashes so the path works in the log4j property
            // value. Example: "C:\skills\Hi" becomes "C:/skills/Hi/logs/".
            String currentFilePath  = new File("").getAbsolutePath().replaceAll("\\\\", "/");
            String logOutPutFilepath = currentFilePath + "/logs/";

            loggerProperties.setProperty("appender.internal.origin", ORIGIN);
            loggerProperties.setProperty("property.loggingDirectory", logOutPutFilepath);
        }

        PropertiesConfiguration propertyConfig = new PropertiesConfigurationBuilder().setConfigurationSource(configurationSource).setRootProperties(loggerProperties).build();

        Configurator.initialize(propertyConfig);

        // This step has to come after Configurator.initialize. Otherwise anything written to
        // stderr would try to reach a logger that has not been configured yet. The original stream
        // keeps getting every byte through the tee.
        System.setErr(createConsoleErrorSender(System.err));

        logger = CommonUtils.getLogger(Skill.class);
        logger.debug(loggerStatusMessage);
    }

    /**
     * Creates an error stream that also passes everything written to it on to the error log
     * @return A print stream writing to the given stream and to the error log
     */
    private static PrintStream createConsoleErrorSender(OutputStream loggingStream) {
        // System.err is created with autoflush set to true. Each println therefore calls flush on
        // LoggingOutputStream, and that only stamps the time and wakes the sender thread. The
        // bytes stay in the buffer until bufferedFlush runs.
        return new PrintStream(new TeeOutputStream(loggingStream, new ConsoleErrorsender().outputStream), true);
    }

    /**
     * Not used for now
     */
    private static PrintStream createConsoleLogSender(OutputStream loggingStream) {
        ByteArrayOutputStream loggingOutputStream = new ByteArrayOutputStream() {
            @Override
            public void flush() throws IOException {
                String currentValue = this.toString();
                // A flush that holds only a line separator is dropped, so an empty println does
                // not produce an empty log entry.
                if (this.count > 0 && !currentValue.equals(System.lineSeparator())) {
                    sendActionLog(currentValue, "INFO");
                }
                this.reset();
            }
        };
        return new PrintStream(new TeeOutputStream(loggingStream, loggingOutputStream), true);
    }
    /**
     * Send errors to info or error level of log
     * @param logMessage The log message that should be written
     * @param loggingLevel The logging level, INFO or ERROR
     */
    private static void sendActionLog(String logMessage, String loggingLevel) {
        if (loggingLevel.equals("INFO")) {
            // The marker tags these entries as coming from the console.
            logger.info(MarkerManager.getMarker("CONSOLE_IGNORE"), logMessage);
        } else {
            logger.error(logMessage);
        }
    }

    /**
     * Normally running on a separate thread, this class collects and logs all the non-log4j errors that occur.
     */
    protected static class ConsoleErrorsender {
        /**
         * The last time the method {@link #flushBuffer()} was called. Used to keep track of bursts in the log stream
         */
        private long lastFlushCall;
        /**
         * If the Logging thread is running. If there's no errors being emitted, it should be switched off
         */
        private volatile boolean running;
        /**
         * The Logging thread for handling the errors.
         */
        private Thread loggingThread = createLoggingThread();

        /**
         * Creates the sender with the logging thread not running.
         */
        protected ConsoleErrorsender() {
            this.running = false;
        }

        /**
         * An extended byte array for adding the error logs to a stream.
         */
        protected LoggingOutputStream outputStream = new LoggingOutputStream();



        /**
         * Called on every flush of System.err. It only records the time and starts the sender
         * thread if it is not running. Fields are shared across threads; running is volatile.
         */
        public void flushBuffer() {
            this.lastFlushCall = System.currentTimeMillis();
            if (!this.running)
                startLoggingThread();
        }
        /**
         * Starts a thread to check for console errors and to pass them through the Action system.
         */
        private void startLoggingThread() {

            this.running = true;

            // A Thread object cannot be started twice, so one that was started before, whether
            // ended or still finishing its last pass, is replaced by a new one.
            if (loggingThread.getState() != Thread.State.NEW) {
                this.loggingThread = createLoggingThread();
            }
            this.loggingThread.start();
        }

        /**
         * Creates a thread to check for console errors.
         */
        private Thread createLoggingThread() {
            return new Thread("ErrorLoggingThread") {
                @Override
                public void run() {
                    while (ConsoleErrorsender.this.running) {

                        // Text is passed on only after 100 ms pass with no new flush call, so a
                        // burst of writes, such as a multi-line stack trace, reaches the error log
                        // as a single message. Once it is passed on, the thread stops, and the
                        // next flush starts a new one.
                        if ((System.currentTimeMillis() - ConsoleErrorsender.this.lastFlushCall) > 100L) {
                            outputStream.bufferedFlush();
                            ConsoleErrorsender.this.running = false;

                        } else {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException interrupted) {
                                // The thread re-sets its interrupt flag and keeps looping. Each
                                // later sleep then throws at once, until the 100 ms quiet period
                                // ends the loop.
                                logger.warn(Thread.currentThread().getName() + " was interrupted");
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                }
            };
        }

        /**
         * Buffers the error output of the skill and passes it on to the error log when flushed.
         */
        protected class LoggingOutputStream extends ByteArrayOutputStream {
            @Override
            public void flush() {
                ConsoleErrorsender.this.flushBuffer();
            }

            public synchronized void bufferedFlush() {
                String currentValue = this.toString();
                // The byte count is checked so that an empty buffer never turns into an empty
                // error log entry. Reset then clears the buffer for the next burst; the lock keeps
                // writes out until then.
                if (this.count > 0) {
                    sendActionLog(currentValue, "ERROR");
                }

                this.reset();
            }
        }
    }
}

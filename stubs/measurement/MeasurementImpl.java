// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement service's parts (session, logger, events, flags).
package measurement;

public class MeasurementImpl {
    public SessionState session = new SessionState();
    public LoggerHolder logger = new LoggerHolder();
    public AnalyticsEventSender events = new AnalyticsEventSender();
    public Config config = new Config();
    public boolean measurementEnabled = true;
    private final SessionManager sessionManager = new SessionManager();

    public static void requireSession(SessionState session) {
        require(session);
    }

    public static void requireLogger(LoggerHolder logger) {
        require(logger);
    }

    public static void requireEvents(AnalyticsEventSender events) {
        require(events);
    }

    private static void require(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isMeasurementEnabled() {
        return measurementEnabled;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static class Config {
        public boolean isEnabled(String appId, Flags flag) {
            return flag.defaultValue;
        }
    }

    public class SessionManager {
        public void start() {
            logger.logger.info("Session expired, starting a new one");
        }
    }
}

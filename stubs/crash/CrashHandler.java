// Stand-in for Firebase Crashlytics' crash handler (not served; crash reporting is not rebuilt here): holds its report controller.
package crash;

public class CrashHandler {
    public final ReportController controller;

    public CrashHandler(ReportController controller) {
        this.controller = controller;
    }
}

// Stand-in for Firebase Crashlytics' app settings (not served): whether reports are collected at crash time.
package settings;

public class AppSettings {
    public boolean collectReports;
}

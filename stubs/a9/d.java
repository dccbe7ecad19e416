// Stand-in for Firebase Crashlytics (not served here): the app settings.
package a9;

public class d {
}

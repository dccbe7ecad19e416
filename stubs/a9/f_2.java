// Stand-in for Firebase Crashlytics (not served here): the settings provider.
package a9;

public class f_2 {
}

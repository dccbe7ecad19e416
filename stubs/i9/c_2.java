// Part of the Firebase Messaging stand-in (Firebase's proto enum type, not served here): an enum value with its proto number.
package i9;

public interface c_2 {
    int a();
}

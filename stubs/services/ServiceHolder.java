// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): holds the two clients of a service.
package services;

public class ServiceHolder {
    public Object serviceA;
    public Object serviceB;
}

// Part of the Firebase stand-in (Firebase components, not served here): the container a component factory builds from.
package a5;

public interface u_2 {
}

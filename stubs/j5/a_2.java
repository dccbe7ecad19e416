// Part of the Google Play services stand-in (not served here): a clock.
package j5;

public interface a_2 {
    long e();
}

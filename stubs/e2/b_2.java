// Stand-in for AndroidX Room (not served here): opens the database file of a name.
package e2;

public interface b_2 {
    a_2 b(String fileName);
}

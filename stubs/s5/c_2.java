// Stand-in for Google Play services (not served here): a client that names the lowest services version it needs (a()).
package s5;

public interface c_2 {
    int a();
}

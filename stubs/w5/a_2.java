// Stand-in for Google Play services (not served here): a client of a services API; m() is its connected remote service.
package w5;

public class a_2 {
    public Object service;

    public Object m() {
        return service;
    }
}

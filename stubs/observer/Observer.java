// Stand-in for the Google datatransport provider interface (not served here): the dispatcher builds the event store's schema holder on get().
package observer;

public interface Observer {
    Object get();
}

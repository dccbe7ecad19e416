// Part of the AndroidX WorkManager stand-in (not served here): the work manager: its configuration, database and schedulers.
package workrt;

import storage.WorkStore;

import java.util.ArrayList;
import java.util.List;

public class WorkRuntime {
    public Object configuration = new Object();
    public WorkStore database = new WorkStore();
    public List<Object> schedulers = new ArrayList<>();
}

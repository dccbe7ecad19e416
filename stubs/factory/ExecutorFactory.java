// Stand-in for the library's executor factory (not served under this name): a fixed pool of threads made by the given factory.
package factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorService create(int threads, ThreadFactory threadFactory) {
        return Executors.newFixedThreadPool(threads, threadFactory);
    }
}

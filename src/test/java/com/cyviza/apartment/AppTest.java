package com.cyviza.apartment;

import org.junit.After;

/** The app's tests: replies still on their way when a test ends are handled then, not in the next test's set-up. */
public abstract class AppTest {
    @After
    public void settleReplies() {
        DashboardTest.settle();
    }
}

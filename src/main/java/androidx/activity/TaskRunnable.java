/*
 * Runs one of many unrelated jobs, chosen by the integer kind given at construction. run()
 * switches on kind, casts target to the type that case needs and does that case's work, mostly
 * inline. Kinds 9 and 24 hand off to the private helpers a() and b(). Both fields are final, so an
 * instance does the same case every time it runs. The two typed constructors fix kind at 11 or 15.
 * Case 28 and the default branch wrap this instance in a new CallbackDispatcher and pass it on
 * with their request.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import ui.g0_2;

import app.apartment.callbacks.CallbackDispatcher;
import app.gms.holder.MultiTypeHolder;

import app.callback.a1_2;
import app.callback.b4_2;
import app.callback.c1_2;
import app.callback.e1_2;
import app.callback.f0_2;
import app.callback.f1_2;
import app.callback.h1_2;
import app.callback.MultiCallback;
import app.callback.j2_2;
import app.callback.j3_2;
import app.callback.l1_2;
import app.callback.m3_2;
import app.callback.m4_2;
import app.callback.n3_2;
import app.callback.n4_2;
import app.callback.o3_2;
import app.callback.p1_2;
import app.callback.q3_2;
import app.callback.s1_2;
import app.callback.t2_2;
import app.callback.t4_2;
import app.callback.u3_2;
import app.callback.v3;
import app.callback.v4_2;
import app.callback.w0;

import app.ui.AddExpenseFragment;
import app.ui.AddTransferFragment;
import app.ui.DashboardClickListener;
import app.ui.ExpenseUploadCallback;
import app.ui.ActionClickListener2;

import m.m1_2;

import q2.d0_2;

import model.AdvertItem;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Runnable that performs one of several tasks, chosen by {@code kind}, on the object held in {@code target}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch taken in run(). Kinds 0 to 28 have their own cases, and any other value
     * falls to the default branch, which expects target to be a MultiCallback whose target is a CallbackDispatcher.
     */
    public final int kind;
    /**
     * Object that run() acts on; its required type depends on kind, and several cases reach
     * through it to nested fields before casting again.
     */
    public final Object target;

    /**
     * The target must have the type that the chosen case casts target to. A mismatch only shows up as a
     * ClassCastException when run() executes.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used for kind 24. The whole check runs while holding the monitor of the target's field a, so
     * the two calls to b() and the calls to e() and f() are not interleaved with other code
     * synchronized on that object. If b() is true, an error naming j is logged and e() is called;
     * only if b() is still true after that is c set to 1 and f() called.
     */
    private final void b() {
        o6.a_2 wakeLock = (o6.a_2) this.target;
        synchronized (wakeLock.a) {
            if (wakeLock.b()) {
                Log.e(
                        "WakeLock",
                        String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.e();
                if (wakeLock.b()) {
                    wakeLock.c = 1;
                    wakeLock.f();
                }
            }
        }
    }

    /**
     * Used for kind 9; drains the target pool. Each pass takes the next job from c() under the
     * pool's lock and returns once c() yields null. The job itself runs outside the lock, so other
     * threads can use the pool meanwhile. When FINE logging is on, the start time is recorded so
     * the finish or failure message can report elapsed nanoseconds formatted by o(); otherwise
     * startNanos stays -1 and is never read.
     */
    private final void a() {
        while (true) {
            id.d pool = (id.d) this.target;
            id.a_2 job;
            synchronized (pool) {
                job = pool.c();
            }
            if (job == null) {
                return;
            }
            id.c_2 jobKey = job.c;
            // Throws NullPointerException if the job has no key, before anything is logged or run.
            kotlin.jvm.internal.Intrinsics.checkNotNull(jobKey);
            id.d owner = (id.d) this.target;
            boolean loggable = id.d.i.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                startNanos = System.nanoTime();
                d0_2.a(job, jobKey, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                id.d.a(owner, job);
            } catch (Throwable error) {
                // Hand the remaining work to a fresh thread before propagating the failure.
                try {
                    ((ThreadPoolExecutor) owner.a.p).execute(this);
                    // Because this same runnable is resubmitted before the rethrow, the remaining
                    // jobs keep draining on another pool thread while this thread exits with the
                    // error; the finally block logs the failure even if execute() itself throws.
                    throw error;
                } finally {
                    if (loggable) {
                        long elapsed = System.nanoTime() - startNanos;
                        d0_2.a(
                                job, jobKey, "failed a run in ".concat(d0_2.o(elapsed)));
                    }
                }
            }
            // Reached only when the job returned normally; the loop then fetches the next job.
            if (loggable) {
                long elapsed = System.nanoTime() - startNanos;
                d0_2.a(job, jobKey, "finished run in ".concat(d0_2.o(elapsed)));
            }
        }
    }

    @Override
    public final void run() {
        // leftGravity holds 3, Android's Gravity.LEFT, used by case 6 to pick the opposite drawer;
        // childIndex is case 6's loop counter.
        int kind = this.kind;
        int leftGravity = 3;
        int childIndex = 0;
        switch (kind) {
            // Two exact failures from g() are swallowed so the runnable returns quietly: an
            // IllegalStateException about onSaveInstanceState and a NullPointerException about a
            // null host Handler. A different message, or any other exception type, is rethrown.
            case 0:
                try {
                    n_2.g((n_2) this.target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;

            case 1: {
                // getDialog() may return null here, and that null is passed on to onDismiss as is.
                androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) this.target;
                dialog.onDismiss(dialog.getDialog());
                return;
            }

            case 2: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
                // The postponed enter transition is started (the served Fragment keeps its
                // animation state private).
                fragment.startPostponedEnterTransition();
                return;
            }

            // Runs all pending fragment transactions synchronously; FragmentManager requires this
            // on the main thread.
            case 3:
                ((FragmentManager) this.target).executePendingTransactions();
                return;

            case 4: {
                Object value;
                // The pending value in field f is read and replaced by the marker k inside the
                // same lock on a, so each stored value is handed on at most once; f(value) then
                // runs outside the lock.
                synchronized (((androidx.lifecycle.y_2) this.target).a) {
                    value = ((androidx.lifecycle.y_2) this.target).f;
                    ((androidx.lifecycle.y_2) this.target).f = androidx.lifecycle.y_2.k;
                }
                ((androidx.lifecycle.y_2) this.target).f(value);
                return;
            }

            case 5: {
                glide.LifecycleRequestManager request = (glide.LifecycleRequestManager) this.target;
                request.q.addListener(request);
                return;
            }

            // Moves a drawer toward a position where margin pixels of it show. Gravity 3 (left)
            // gives targetX = -width + margin, e.g. width 300 and margin 20 give -280. Gravity 5
            // (right) gives host width - margin, e.g. 1080 - 20 = 1060. If the drawer view is
            // missing, nothing happens.
            case 6: {
                d1.g state = (d1.g) this.target;
                d1.DrawerHost drawer = state.d;
                int margin = state.b.o;
                int gravity = state.a;
                int isLeft;
                if (gravity == 3) {
                    isLeft = 1;
                } else {
                    isLeft = 0;
                }
                View drawerView;
                int targetX;
                if (isLeft != 0) {
                    drawerView = drawer.f(3);
                    targetX = (drawerView != null ? -drawerView.getWidth() : 0) + margin;
                } else {
                    drawerView = drawer.f(5);
                    targetX = drawer.getWidth() - margin;
                }
                if (drawerView != null) {
                    // Acts only while the drawer is still further out of view than targetX and h()
                    // of it returns 0; otherwise nothing moves and no event is sent.
                    if ((isLeft != 0 && drawerView.getLeft() < targetX)
                            || (isLeft == 0 && drawerView.getLeft() > targetX)) {
                        if (drawer.h(drawerView) == 0) {
                            d1.d layoutParams = (d1.d) drawerView.getLayoutParams();
                            // r() moves the drawer to targetX at its current top, and c on its
                            // layout params is set to true before the host is invalidated.
                            state.b.r(drawerView, targetX, drawerView.getTop());
                            layoutParams.c = true;
                            drawer.invalidate();
                            // Close the drawer on the opposite edge.
                            View otherView = drawer.f(gravity == 3 ? 5 : leftGravity);
                            if (otherView != null) {
                                drawer.c(otherView, true);
                            }
                            // F makes this block run once per true-to-false cycle of F. It sends
                            // an action 3 (ACTION_CANCEL) MotionEvent, stamped with the current
                            // uptime, to every child, recycles it and sets F.
                            if (!drawer.F) {
                                long uptimeMillis;
                                MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(), uptimeMillis, 3, 0.0F, 0.0F, 0);
                                int childCount = drawer.getChildCount();
                                for (; childIndex < childCount; childIndex++) {
                                    drawer.getChildAt(childIndex).dispatchTouchEvent(event);
                                }
                                event.recycle();
                                drawer.F = true;
                            }
                        }
                    }
                }
                return;
            }

            case 7: {
                // Rebuilds the panel menu. If the menu is a MenuBuilder, item-change dispatch is
                // paused while it is cleared and refilled, and the finally block resumes it on
                // return or exception. If the window callback declines to create or prepare the
                // panel, the menu is cleared again, leaving it empty rather than half-filled.
                g0_2 host = (g0_2) this.target;
                Window.Callback callback = host.b;
                Menu menu = host.M();
                androidx.appcompat.view.menu.MenuBuilder menuBuilder;
                if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
                    menuBuilder = (androidx.appcompat.view.menu.MenuBuilder) menu;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            }

            case 8: {
                h.e_2 updateTask = (h.e_2) this.target;
                updateTask.a(true);
                updateTask.invalidateSelf();
                return;
            }

            case 9:
                a();
                return;

            // The update has null where clause and args, so every row of raw_events gets
            // elapsed_time 0. An SQLiteException, including one thrown by f0() while opening the
            // database, is logged with its message and not propagated.
            case 10: {
                l6.n_2 helper = (l6.n_2) this.target;
                try {
                    SQLiteDatabase database = helper.f0();
                    ContentValues values = new ContentValues();
                    values.put("elapsed_time", Long.valueOf(0L));
                    database.update("raw_events", values, null, null);
                } catch (SQLiteException e) {
                    w0 logger = ((s1_2) helper.o).t;
                    s1_2.l(logger);
                    logger.t.c("Failed to remove elapsed times from raw events table", e);
                }
                return;
            }

            case 11:
                ((c1_2) this.target).a.N();
                return;

            case 12: {
                // Builds a ComponentName for the measurement service class in the app's context
                // and hands it to z() of the helper.
                o3_2 service = ((n3_2) this.target).c;
                Context context = ((s1_2) service.o).o;
                ComponentName component = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
                service.z(component);
                return;
            }

            case 13: {
                // The helper is reached through the target's q field and then c. s1_2.l() is
                // called on the uploader before x() receives a new m3_2 for that helper with
                // argument 0.
                o3_2 measurement = ((n3_2) ((f8.l0_2) this.target).q).c;
                p1_2 uploader = ((s1_2) measurement.o).u;
                s1_2.l(uploader);
                uploader.x(new m3_2(measurement, 0));
                return;
            }

            // Handles the app going to the background, in this order: log it, set G in the session
            // to true, set metrics.r to true, and, when config.D() is false, pass event.q as the
            // elapsed time to the upload tracker's a() and then call c.c(). The backgrounding time
            // event.p is logged afterwards.
            case 14: {
                ka.d event = (ka.d) this.target;
                v3 metrics = (v3) ((a8.g) event.r).q;
                metrics.n();
                s1_2 app = (s1_2) metrics.o;
                w0 logger = app.t;
                Context ctx = app.o;
                s1_2.l(logger);
                logger.A.b("Application going to the background");
                f1_2 session = app.s;
                s1_2.j(session);
                session.G.b(true);
                metrics.n();
                metrics.r = true;
                l6.g config = app.r;
                if (!config.D()) {
                    long elapsed = event.q;
                    u3_2 uploads = metrics.t;
                    uploads.a(false, false, elapsed);
                    uploads.c.c();
                }
                long backgroundTime = event.p;
                s1_2.l(logger);
                logger.z.c("Application backgrounded at: timestamp_millis", backgroundTime);
                t2_2 scheduler = app.A;
                s1_2.k(scheduler);
                scheduler.n();
                s1_2 appState = (s1_2) scheduler.o;
                scheduler.p();
                o3_2 helper = appState.o();
                helper.n();
                helper.p();
                // The labeled block lets the batch step be skipped. If helper.v() is true and the
                // settings' a0() is below the 242600 threshold, break skip jumps past it.
                // Otherwise a batch is built with E(true) and posted through C() as a j3_2 with
                // argument 2.
                skip:
                {
                    if (helper.v()) {
                        t4_2 settings = ((s1_2) helper.o).w;
                        s1_2.j(settings);
                        if (settings.a0() < 242600) {
                            break skip;
                        }
                    }
                    o3_2 helperAlt = appState.o();
                    helperAlt.n();
                    helperAlt.p();
                    v4_2 batch = helperAlt.E(true);
                    helperAlt.C(new j3_2(helperAlt, batch, 2));
                }
                // Only when flag O0 is on is a batch upload scheduled on app.I. The delay is 1000
                // ms when U() holds for this package name and config.q, else the value configured
                // under E for the package.
                if (config.z(null, l6.g0_2.O0)) {
                    t4_2 settings = app.w;
                    s1_2.j(settings);
                    long delay;
                    if (settings.U(ctx.getPackageName(), config.q)) {
                        delay = 1000L;
                    } else {
                        delay = config.w(ctx.getPackageName(), l6.g0_2.E);
                    }
                    s1_2.l(logger);
                    logger.B.c("[sgtm] Scheduling batch upload with minimum latency in millis", delay);
                    s1_2.i(app.I);
                    app.I.s(delay);
                }
                return;
            }

            case 15: {
                // Sets up the upload controller in a fixed order. Each component is built and has
                // q() called before it is stored on the controller. config.r gets the context only
                // after u5.y_2.g() has run on it. If F differs from G this is logged, not thrown,
                // and A is still set to true.
                m4_2 controller = (m4_2) this.target;
                controller.d().n();
                controller.y = new h1_2(controller);
                l6.n_2 store = new l6.n_2(controller);
                store.q();
                controller.q = store;
                l1_2 appContext = controller.o;
                l6.g config = controller.e0();
                u5.y_2.g(appContext);
                config.r = appContext;
                q3_2 q3 = new q3_2(controller);
                q3.q();
                controller.w = q3;
                l6.c_2 c = new l6.c_2(controller);
                c.q();
                controller.t = c;
                a1_2 a1 = new a1_2(controller, 1);
                a1.q();
                controller.v = a1;
                b4_2 b4 = new b4_2(controller);
                b4.q();
                controller.s = b4;
                controller.r = new c1_2(controller);
                if (controller.F != controller.G) {
                    controller.b().t.d("Not all upload components initialized", controller.F, controller.G);
                }
                controller.A.set(true);
                controller.b().B.b("UploadController is now fully initialized");
                controller.d().n();
                l6.n_2 triggerHelper = controller.q;
                m4_2.T(triggerHelper);
                triggerHelper.y();
                l6.n_2 triggerDb = controller.q;
                m4_2.T(triggerDb);
                triggerDb.n();
                triggerDb.p();
                // Stale trigger URIs are deleted only when Z() is true and the v0 limit is
                // non-zero. A row goes when |timestamp_millis - now| exceeds the limit, so future
                // stamps count too. With limit 1000 and now 5000, rows at 3000 and 7000 are
                // deleted and 4500 stays.
                if (triggerDb.Z()) {
                    f0_2 limit = l6.g0_2.v0;
                    if (((Long) limit.a(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerDb.f0();
                        s1_2 app = (s1_2) triggerDb.o;
                        app.y.getClass();
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(limit.a(null))});
                        if (delete > 0) {
                            w0 logger0 = app.t;
                            s1_2.l(logger0);
                            logger0.B.c("Deleted stale trigger uris. rowsDeleted", delete);
                        }
                    }
                }
                // If counter v still reads 0, it is seeded with the current wall-clock millis, and
                // a non-zero value is left alone; N() runs in either case.
                if (controller.w.v.a() == 0L) {
                    e1_2 counter = controller.w.v;
                    ((y5.b_2) controller.f()).getClass();
                    counter.b(System.currentTimeMillis());
                }
                controller.N();
                return;
            }

            case 16: {
                s1_2 service = (s1_2) ((com.bumptech.glide.manager.r_2) this.target).b;
                s1_2.i(service.I);
                service.I.s((Long) l6.g0_2.D.a(null));
                return;
            }

            case 17: {
                s1_2 app = (s1_2) this.target;
                t2_2 eventsHandler = app.A;
                s1_2.j(app.w);
                app.w.n();
                // Only an M() result of exactly 1 continues; any other value logs a warning and
                // returns before the handler is touched.
                if (app.w.M() != 1) {
                    w0 logger = app.t;
                    s1_2.l(logger);
                    logger.w.b("registerTrigger called but app not eligible");
                    return;
                }
                s1_2.k(eventsHandler);
                eventsHandler.n();
                l6.o_2 monitor = eventsHandler.z;
                if (monitor != null) {
                    monitor.c();
                }
                s1_2.k(eventsHandler);
                // A non-null z has c() called on it first. The j2_2 job with argument 3 then runs
                // on a new, unpooled thread, so this runnable returns without waiting for it.
                j2_2 worker = new j2_2(eventsHandler, 3);
                new Thread(worker).start();
                return;
            }

            case 18: {
                ActChatDetail chat = (ActChatDetail) this.target;
                // The next refresh is posted before the request is dispatched, so it is already
                // queued even if dispatchRequest throws.
                chat.handler.postDelayed(chat.refreshTask, chat.refreshDelayMs);
                chat.dispatchRequest("getChatDetail");
                return;
            }

            case 19: {
                ActMain activity = (ActMain) this.target;
                int defaultFlag = ActMain.DEFAULT_FLAG;
                // Redirects only when login is 1, the list is non-empty, and the first item has a
                // non-zero role and an enabled (logged-out) value that is non-null and false.
                // showLoadingDialog still runs after finish().
                if (Global.preferences.getInt("login", 0) == 1) {
                    // The account list comes from a MultiTypeHolder built with 19; only its first
                    // element is inspected.
                    java.util.ArrayList list = new MultiTypeHolder(19).listAccounts();
                    if (list.size() != 0 && ((AdvertItem) list.get(0)).enabled != null && ((AdvertItem) list.get(0)).role != 0 && !((AdvertItem) list.get(0)).enabled) {
                        activity.backCount = ((AdvertItem) list.get(0)).role;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ActUserSuiteList.class));
                    }
                }
                activity.showLoadingDialog();
                return;
            }

            case 20: {
                m1_2 holder = (m1_2) this.target;
                // y is cleared first so drawableStateChanged() runs with y already null.
                holder.y = null;
                holder.drawableStateChanged();
                return;
            }

            case 21: {
                SearchView.SearchAutoComplete view = (SearchView.SearchAutoComplete) this.target;
                // The served view keeps its pending-request flag private; the keyboard is
                // requested while the view has the focus.
                if (view.hasFocus()) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                }
                return;
            }

            case 22:
                ((Toolbar) this.target).showOverflowMenu();
                return;

            case 23: {
                s9.s_2 queueWatcher = (s9.s_2) this.target;
                queueWatcher.getClass();
                // Returns only when interrupted. remove() blocks until a reference is enqueued, so
                // otherwise the thread running this case never finishes.
                while (true) {
                    try {
                        queueWatcher.f((n3.a_2) ((ReferenceQueue) queueWatcher.r).remove());
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again, because InterruptedException clears it,
                        // so the interruption stays visible to the caller's thread after return.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }

            case 24:
                b();
                return;

            case 25: {
                // getActivity() must be an ActExpensesTab. addExpenseShown is cleared before
                // refreshCurrentTab() and onBackPressed() run.
                androidx.fragment.app.Fragment activityHost = ((ExpenseUploadCallback) this.target).fragment;
                ((ActExpensesTab) activityHost.getActivity()).addExpenseShown = false;
                ((ActExpensesTab) activityHost.getActivity()).getClass();
                ((ActExpensesTab) activityHost.getActivity()).refreshCurrentTab();
                ((ActExpensesTab) activityHost.getActivity()).onBackPressed();
                return;
            }

            case 26:
                ((AddExpenseFragment) this.target).scrollView.scrollTo(0, 0);
                return;

            case 27: {
                // Unwraps CallbackDispatcher, then MultiCallback, then ActionClickListener2 to
                // reach the fragment. Its activity must be an ActDashboard, and its
                // onBackPressed() runs before attachmentTask.onResume().
                MultiCallback callback = (MultiCallback) ((CallbackDispatcher) this.target).target;
                ((ActDashboard) ((ActionClickListener2) callback.target).fragment.getActivity()).onBackPressed();
                ((ActionClickListener2) callback.target).fragment.attachmentTask.onResume();
                return;
            }

            case 28: {
                AddTransferFragment fragment28 = (AddTransferFragment) this.target;
                // Kind "4" loads details with dispatcher code 19. The default branch does the same
                // through MultiCallback and DashboardClickListener, using code 20.
                if (fragment28.transferTypeCode.equals("4")) {
                    // This instance travels inside the new dispatcher, together with code 19.
                    AddTransferFragment.loadTransferDetails(fragment28, fragment28.categoryId, fragment28.subCategoryId, fragment28.payerId, new CallbackDispatcher(19, this));
                } else {
                    AddTransferFragment.closeAfterSave(fragment28);
                }
                return;
            }

            default: {
                // Every other kind lands here, so a target of the wrong shape fails with
                // ClassCastException on this line or the next.
                CallbackDispatcher dispatcher = (CallbackDispatcher) ((MultiCallback) this.target).target;
                DashboardClickListener listener = (DashboardClickListener) dispatcher.target;
                if (listener.fragment.transferTypeCode.equals("4")) {
                    AddTransferFragment fragment30 = listener.fragment;
                    AddTransferFragment.loadTransferDetails(fragment30, fragment30.categoryId, fragment30.subCategoryId, fragment30.payerId, new CallbackDispatcher(20, this));
                } else {
                    AddTransferFragment.closeAfterSave(listener.fragment);
                }
                return;
            }
        }
    }

    /**
     * Sets kind to 11, so run() calls N() on the target's a; the boolean is ignored.
     */
    public TaskRunnable(c1_2 target, boolean unused) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Sets kind to 15, so run() performs the upload controller setup on this target; the n4_2
     * argument is ignored.
     */
    public TaskRunnable(m4_2 target, n4_2 unused) {
        this.kind = 15;
        this.target = target;
    }
}

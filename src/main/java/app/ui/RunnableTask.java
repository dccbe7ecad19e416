package app.ui;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.xf;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.io.IOException;
import java.util.Objects;
import java.util.WeakHashMap;

import app.callback.MultiCallback;

/**
 * Runs one of several actions chosen by kind. target must have the type that kind's case casts it
 * to, or run() throws ClassCastException.
 */
public final class  RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 12. A null dispatcher is rejected here rather than failing later in run().
     */
    public RunnableTask(t5.r_2 dispatcher) {
        this.kind = 12;
        Objects.requireNonNull(dispatcher);
        this.target = dispatcher;
    }

    /**
     * Always kind 13. holder is only checked for null and is not kept; payload becomes target.
     */
    public RunnableTask(t5.h_2 holder, xf payload) {
        this.kind = 13;
        Objects.requireNonNull(holder);
        this.target = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Cases 0 and 1 do the same thing. They differ only in the wrapper type that holds the
            // FileUploadCallback.
            case 0:
                AddTransferFragment.closeAfterSave(((FileUploadCallback) ((MultiCallback) target).target).owner.target);
                return;
            case 1:
                AddTransferFragment.closeAfterSave(((FileUploadCallback) ((ApiResponseHandler2) target).target).owner.target);
                return;
            case 2:
                final InvoicesFragment invoicesFragment = (InvoicesFragment) target;
                Global.showSpotlight(invoicesFragment.paymentSubmitLayout, "fragment_invoice_detailes_payment_submit",
                        invoicesFragment.requireActivity(), invoicesFragment.getString(R.string.payment_submit_title),invoicesFragment.getString(R.string.payment_submit_desc));
                return;
            // Cases 3 and 4 pass the same key and texts and differ only in fragment type.
            case 3:
                MessageFragment messageFragment=(MessageFragment)target;
                Global.showSpotlight(messageFragment.addButton, "fab_intro_message",
                        messageFragment.getActivity(), messageFragment.getString(R.string.message_nodata_title),messageFragment.getString(R.string.message_nodata_des));
                return;
            case 4:
                MessageFragment2 messageFragment2=(MessageFragment2) target;
                Global.showSpotlight(messageFragment2.addButton, "fab_intro_message",
                        messageFragment2.getActivity(), messageFragment2.getString(R.string.message_nodata_title),messageFragment2.getString(R.string.message_nodata_des));
                return;
            case 5:
                MobileInfoFragment mobileInfoFragment=(MobileInfoFragment)target;
                Global.showSpotlight((FloatingActionButton) mobileInfoFragment.binding.fab, "fab_intro_billPayments",
                        mobileInfoFragment.getActivity(), mobileInfoFragment.getString(R.string.bills_nodata_title),mobileInfoFragment.getString(R.string.bills_nodata_des));
                   return;
            case 6:
                ViewPager viewPager = (ViewPager) target;
                // 0 is ViewPager's idle scroll state.
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            case 7:
                final p6.m_2 rpcClient = (p6.m_2) target;
                // The callback is read and invoked under rpcClient.q. A null callback means there
                // is nothing to notify.
                synchronized (rpcClient.q) {
                    final p6.b_2 rpcCallback = (p6.b_2) rpcClient.r;
                    if (rpcCallback == null) {
                        return;
                    }
                    rpcCallback.b();
                    return;
                }
            case 8:
                p6.h_2 rpcCallback2 = (p6.h_2) target;
                // The warning is logged only when b() accepts the timeout error.
                if (rpcCallback2.b(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 9:
                final s0.d autoScroller = (s0.d) target;
                final m.m1_2 targetView = autoScroller.q;
                final s0.a_2 scroller = autoScroller.o;
                // One auto-scroll frame. It does nothing unless C is set, and it re-posts itself
                // until a stop condition clears C.
                if (autoScroller.C) {
                    // On the first frame after A is set, timing is reset: start and last-frame
                    // time become now, and g = -1 means no stop time yet.
                    if (autoScroller.A) {
                        autoScroller.A = false;
                        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1L;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    // Stops once a stop time is set and it plus i has passed, or once e() reports
                    // false.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !autoScroller.e()) {
                        autoScroller.C = false;
                        return;
                    }
                    if (autoScroller.B) {
                        autoScroller.B = false;
                        // cancel any touch in progress on the list before scrolling it
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once per start, while
                        // B is set, and recycled right after.
                        final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // f is 0 until timing has been initialised, so a frame cannot compute a delta
                    // before that.
                    if (scroller.f != 0L) {
                        final long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        final float value = scroller.a(currentAnimationTimeMillis2);
                        // 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. For
                        // example, v = 0.25 gives 0.75.
                        final float velocityFactor = 4.0f * value + -4.0f * value * value;
                        final long lastTime = scroller.f;
                        scroller.f = currentAnimationTimeMillis2;
                        // Elapsed ms × factor × d_2, truncated toward zero. For example, 16 ms ×
                        // 0.75 × 0.5 = 6.
                        final int delta = (int)((currentAnimationTimeMillis2 - lastTime) * velocityFactor * scroller.d_2);
                        autoScroller.E.scrollListBy(delta);
                        final WeakHashMap viewRegistry = o0.o0_2.a;
                        // Schedules the next frame. This is what makes the scroll continue.
                        targetView.postOnAnimation(this);
                        return;
                    }
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                } else {
                    return;
                }
            case 10:
                ((t5.j_2) target).a();
                return;

            case 11:
                final t5.j_2 signInClient = (t5.j_2) ((r3.b_2) target).p;
                final String concat = signInClient.e.getClass().getName().concat(" disconnecting because it was signed out.");
                ((u5.e_2) signInClient.e).f(concat);
                return;
            case 12:
                r5.b_2 connectionResult = new r5.b_2(4, null, null);
                ((t5.r_2)target).k.e(connectionResult);
                return;
            case 13:
                throw null;
            case 14:
                ((v0.e_2) target).o(0);
                return;
            case 15:
                final v1.j_2 fastScroller = (v1.j_2) target;
                final ValueAnimator z = fastScroller.z;
                final int animationState = fastScroller.A;
                // State 1 cancels the running animation first. State 2 proceeds directly. Any
                // other state is left alone.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                }
                else {
                    z.cancel();
                }
                fastScroller.A = 3;
                // Reads the current value before restarting, so the new run fades from where the
                // old one stopped down to 0 over 500 ms.
                final float floatValue = (float)z.getAnimatedValue();
                final float[] calcActualProps = new float[] { floatValue, 0.0f };
                z.setFloatValues(calcActualProps);
                z.setDuration(500);
                z.start();
                return;
            case 16:
                ((StaggeredGridLayoutManager)target).J0();
                return;
            case 17:
                final View v = ((TextInputLayout) target).q.u;
                v.performClick();
                // Skips the drawable transition the click would otherwise animate.
                v.jumpDrawablesToCurrentState();
                return;

            default:
                ((a8.m_2)target).c = false;
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)((a8.m_2)target).e;
                final v0.e_2 dragHelper = bottomSheetBehavior.e0;
                if (dragHelper != null && dragHelper.g()) {
                    ((a8.m_2)target).c(((a8.m_2)target).b);
                    return;
                }
                if (bottomSheetBehavior.d0 == 2) {
                    bottomSheetBehavior.K(((a8.m_2)target).b);
                    return;
                }
                break;
        }
    }
}

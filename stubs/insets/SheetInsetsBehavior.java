// Stand-in for the inset settings of a newer material BottomSheetBehavior (the served material 1.2.1 has none of them): which edges take padding (D bottom, E left, F right) or margins (H left, I right, J top) from the system bars, the insets recorded (L top, K bottom, B gesture bottom), and Q() to refresh the peek height.
package insets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetInsetsBehavior<V extends View> extends BottomSheetBehavior<V> {
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean H;
    public boolean I;
    public boolean J;
    public int B;
    public int K;
    public int L;

    // Material 1.2.1 adds the gesture inset to the peek height through its own inset listener;
    // this hands the current peek height back to it so that it lays the sheet out again.
    public void Q() {
        setPeekHeight(getPeekHeight(), false);
    }
}

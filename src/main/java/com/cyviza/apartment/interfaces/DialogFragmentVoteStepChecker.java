/*
 * Single-method callback that passes an int position to its implementer for step checking.
 */
package com.cyviza.apartment.interfaces;

public interface DialogFragmentVoteStepChecker {
    public void onStepChecker(int position);
}

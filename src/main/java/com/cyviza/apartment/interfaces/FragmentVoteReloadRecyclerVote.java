/*
 * Single-method callback that passes an int position to its implementer for a reload.
 */
package com.cyviza.apartment.interfaces;

public interface FragmentVoteReloadRecyclerVote {
    public void onReload(int Position);
}

/*
 * Runs a deferred step on the suite list screen, and the mode picks the step. Modes 0 and 2 both
 * show the same spotlight intro, under the key "fab_intro_Role", on the change-role image. Mode 1
 * shows the no-data intro on the add-suite button. Any other mode only resets exitPrompted to
 * false.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

public final class SuiteIntroRunnable implements Runnable {
    public final int mode;
    public final ActUserSuiteList suiteList;
    public SuiteIntroRunnable(ActUserSuiteList suiteList, int mode) {
        this.mode = mode;
        this.suiteList = suiteList;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                Global.showSpotlight(suiteList.changeRoleImage, "fab_intro_Role", suiteList, suiteList.getString(R.string.role_changes_title), suiteList.getString(R.string.role_changes_des));
                break;
            case 1:
                Global.showSpotlight(suiteList.fabInsertSuit, "fab_intro_apartment", suiteList, suiteList.getString(R.string.tower_nodata_title), suiteList.getString(R.string.tower_nodata_des));
                break;
            case 2:
                Global.showSpotlight(suiteList.changeRoleImage, "fab_intro_Role", suiteList, suiteList.getString(R.string.role_changes_title), suiteList.getString(R.string.role_changes_des));
                break;
            default:
                suiteList.exitPrompted = false;
                break;
        }
    }
}

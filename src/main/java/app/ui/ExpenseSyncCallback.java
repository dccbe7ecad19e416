/*
 * Handles the server reply for the subject list and reports upload progress for
 * AddExpenseFragment, working directly on that fragment's public fields. On a successful HTTP
 * reply with status 1, onResponse turns every RoleData into a RealmTowerSubject in the owner's
 * extraList. It then swaps the stored subjects in Realm for that list and closes the host
 * ActExpensesTab's loading dialog. Any other status closes the dialog and shows the server
 * message, and onFailure closes the dialog and shows a fixed error. updateProgress picks one of
 * the owner's two progress bars from its image flags.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.util.Log;

import com.cyviza.apartment.Api.ResidentListResponse;
import com.cyviza.apartment.Api.RoleData;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.realm.RealmTowerSubject;
import com.google.android.material.snackbar.Snackbar;
import upload.ProgressListener;
import util.AppUtils;

import java.util.ArrayList;

public final class ExpenseSyncCallback implements retrofit2.Callback, ProgressListener {
   public final AddExpenseFragment owner;

   public ExpenseSyncCallback(AddExpenseFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      // extraList is the owner's own list, so clearing and refilling it here changes what the
      // fragment holds.
      ArrayList extraList = owner.extraList;

      if (response.raw().isSuccessful()) {
         // The list is emptied before the body is checked, so a successful reply with a null body
         // still leaves it empty.
         extraList.clear();
         ResidentListResponse res = (ResidentListResponse) response.body();

         if (res != null) {
            // Status, message and data are kept on the owner; the message becomes the snackbar
            // text when the status is not 1.
            owner.loadedCount = res.getStatus();
            owner.subjectCode = res.getMessage();
            owner.roleList = res.getData();
            if (owner.loadedCount == 1) {
               AppUtils.log("dataStatus ||| " + owner.loadedCount + "||| message data" + owner.subjectCode +
                     "|| data count :" + owner.roleList.size());

               // Each RoleData is copied into a new RealmTowerSubject, which the subject lists read.
               for (int x = 0; x < owner.roleList.size(); ++x) {
                  RealmTowerSubject role = new RealmTowerSubject();
                  role.setSubjectID(((RoleData) owner.roleList.get(x)).getId());
                  role.setTitle(((RoleData) owner.roleList.get(x)).getTitle());
                  // Fields cross over as written: address becomes the subject type, create date
                  // the color and max user the tower ID.
                  role.setSubjectType(((RoleData) owner.roleList.get(x)).getAddress());
                  role.setColor(((RoleData) owner.roleList.get(x)).getCreateDate());
                  role.setTowerID(((RoleData) owner.roleList.get(x)).getMaxUser());
                  extraList.add(role);
               }

               // replace the stored list with the received one
               io.realm.Realm realm = io.realm.Realm.getInstance(Global.realm);
               realm.beginTransaction();
               try {
                  // Deleting every stored subject first means rows missing from this reply do not
                  // survive the update.
                  realm.delete(RealmTowerSubject.class);
                  realm.copyToRealmOrUpdate(extraList);
                  realm.commitTransaction();
               } finally {
                  // An open transaction remains here only when delete or copy threw before the
                  // commit, so the partial write is rolled back; the instance opened above is
                  // closed either way.
                  if (realm.isInTransaction()) {
                     realm.cancelTransaction();
                  }
                  realm.close();
               }

               // A failure to reach the dialog is logged rather than thrown, so the data already
               // written stays.
               try {
                  ((ActExpensesTab) owner.getActivity()).loadingDialog.dismiss();
               } catch (Exception e) {
                  Log.e("AppLog", e.getMessage());
               }
            } else {
               ((ActExpensesTab) owner.getActivity()).loadingDialog.dismiss();



               HelperView.showSnackbar(owner.rootView, owner.subjectCode, Snackbar.LENGTH_LONG, "هشدار", null);
            }
         } else {
            Log.e("AppLog", "ProblemAtEndPoint");
         }
      } else {

         AppUtils.log("failedToGetAPI ||| ");
      }
   }

   @Override
   public void updateProgress(int percent) {
      // first image progress only while the second image is not being sent
      if ((owner.galleryImage1Taken || owner.cameraImage1Taken) && !owner.pickedFile2 && !owner.galleryImage2Taken) {
         // Example: with cameraImage1Taken true and pickedFile2 and galleryImage2Taken false, a
         // call with 40 shows 40% on bar one; once pickedFile2 is true, the same call updates bar
         // two.
         owner.uploadProgress1.setProgress(percent);
         owner.progressText1.setText(percent + "%");
      } else {
         owner.uploadProgress2.setProgress(percent);
         owner.progressText2.setText(percent + "%");
      }

   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable t) {
      ((ActExpensesTab) owner.getActivity()).loadingDialog.dismiss();

      AppUtils.log("onFailure ||| " + t);
      HelperView.showSnackbar(owner.rootView,
            "خطا در برقراری اطلاعات از سرور",
            Snackbar.LENGTH_LONG, "هشدار", null);
   }
}

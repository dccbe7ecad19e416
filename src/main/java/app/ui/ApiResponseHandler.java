/*
 * Reports the outcome of a ResultResponse request and its upload progress back to an
 * AddTransferFragment. It shows short Snackbars on the fragment's rootView and updates its
 * progress bar and percentage text. A successful reply with a body shows the server's message. An
 * empty body, an unsuccessful status or a transport failure shows the generic server error string.
 */
package app.ui;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.R;

import upload.ProgressListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseHandler implements Callback<ResultResponse>, ProgressListener {
    public final AddTransferFragment fragment;

    public ApiResponseHandler(AddTransferFragment addTransferFragment) {
        this.fragment = addTransferFragment;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
        // A successful status with a null body logs "ProblemAtEndPoint", while an unsuccessful
        // status logs "failedToGetAPI", so the two cases can be told apart in the log.
        if (response.isSuccessful()) {
            ResultResponse body = response.body();
            if (body != null) {
                Snackbar.make(this.fragment.rootView, body.getMessage(), Snackbar.LENGTH_SHORT).show();
                Log.i("ApartmentApp", body.getMessage());
                return;
            }
            Snackbar.make(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
            Log.e("ApartmentApp", "ProblemAtEndPoint ");
            return;
        }
        Snackbar.make(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
        Log.e("ApartmentApp", "failedToGetAPI ");
    }

    @Override // upload.ProgressListener
    public void updateProgress(int i) {
        this.fragment.progressBar.setProgress(i);
        // The value is shown as given, so 42 becomes "42%", and it is not clamped before being set
        // on the bar.
        this.fragment.progressText.setText(i + "%");
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ResultResponse> call, Throwable th) {
        // The Snackbar places the throwable's string form on a new line below the error message.
        Log.e("ApartmentApp", "onfailure " + th);
        Snackbar.make(this.fragment.rootView, this.fragment.getString(R.string.error_server) + "\n" + th, Snackbar.LENGTH_SHORT).show();
    }
}

package fragments;

import app.callbacks.TaggedCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 26: the reply to an edited expense subject (SubjectDialogFragment). An edit is answered
 * like a new subject, so the reply is handled as TaggedCallback kind 4 handles a created one.
 */
public final class ResponseHandler implements Callback {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        new TaggedCallback(4, target).onResponse(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        new TaggedCallback(4, target).onFailure(call, t);
    }
}

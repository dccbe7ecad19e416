/*
 * Dispatches clicks in the message details dialog by an action code fixed at construction. Code 0
 * opens the attachment full screen, code 1 opens the link, code 2 opens the attachment in whatever
 * app handles a view intent, and any other code closes the dialog. Every branch reads its URL from
 * the owning MessageDetailsFragment at click time.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyviza.apartment.activity.ActFullScreenImage;

public final class MessageDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final MessageDetailsFragment owner;

    public MessageDetailsClickListener(MessageDetailsFragment messageDetailsFragment, int i) {
        this.action = i;
        this.owner = messageDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MessageDetailsFragment messageDetailsFragment = this.owner;
                Intent intent = new Intent(messageDetailsFragment.getActivity(), ActFullScreenImage.class);
                // The full-screen activity receives the attachment URL under the key "fpos", and
                // the fade pair replaces the default transition.
                intent.putExtra("fpos", messageDetailsFragment.attachmentUrl);
                messageDetailsFragment.startActivity(intent);
                messageDetailsFragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 1:
                MessageDetailsFragment messageDetailsFragment2 = this.owner;
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(messageDetailsFragment2.linkUrl));
                messageDetailsFragment2.startActivity(intent2);
                return;
            case 2:
                MessageDetailsFragment messageDetailsFragment3 = this.owner;
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(messageDetailsFragment3.attachmentUrl));
                // Uri.parse throws on a null string, so this branch and the link branch rely on
                // the fragment showing their controls only for non-empty URLs.
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                messageDetailsFragment3.startActivity(intent3);
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}

// Part of the Firebase components stand-in used by the decompiled app/di copies: the provider that stands for "not provided yet" (it has no value).
package app.di;

import app.di.contract.Provider;

public final class LogoutConfirmListener implements Provider {
    public final int kind;

    public LogoutConfirmListener(int kind) {
        this.kind = kind;
    }
}

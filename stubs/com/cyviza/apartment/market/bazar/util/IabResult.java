// Stand-in for the Bazaar market in-app billing service (billing is not rebuilt here): it answers unpaid.
package com.cyviza.apartment.market.bazar.util;

/** The outcome of a billing call: a response code (0 is success) and a message. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() { return response; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return response == 0; }
    public boolean isFailure() { return !isSuccess(); }
}

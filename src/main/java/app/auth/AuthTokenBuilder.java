/*
 * Collects the fields of an AuthToken in public fields and checks that both long times and a
 * non-zero registrationStatus were supplied before it constructs the token. Callers must set
 * initBits themselves, because assigning expiresInSecs or tokenCreationEpochInSecs directly leaves
 * it unchanged.
 */
package app.auth;

import text.ChargeTextBuilder;

public final class AuthTokenBuilder {
    public String accessToken;
    public String refreshToken;
    public String tokenType;
    public String scope;

    public long expiresInSecs;
    public long tokenCreationEpochInSecs;

    public int registrationStatus;

    // bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set
    public byte initBits;

    /**
     * Only initBits 3 with a non-zero status passes, and the string fields are never checked, so
     * they may be null. Otherwise each missing name is appended with a leading space: initBits 1
     * with status 0 yields " registrationStatus tokenCreationEpochInSecs".
     */
    public final AuthToken build() {
        if (initBits == 3 && registrationStatus != 0) {
            return new AuthToken(accessToken, registrationStatus, refreshToken, tokenType, expiresInSecs,
                    tokenCreationEpochInSecs, scope);
        }

        StringBuilder msg = new StringBuilder();
        if (registrationStatus == 0) msg.append(" registrationStatus");
        if ((initBits & 1) == 0) msg.append(" expiresInSecs");
        if ((initBits & 2) == 0) msg.append(" tokenCreationEpochInSecs");

        throw new IllegalStateException(ChargeTextBuilder.join("Missing required properties:", msg));
    }
}

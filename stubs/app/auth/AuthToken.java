// Part of the Firebase stand-in (Firebase Installations' token result, not served here): what AuthTokenBuilder builds.
package app.auth;

public final class AuthToken {
    public final String accessToken;
    public final int registrationStatus;
    public final String refreshToken;
    public final String tokenType;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String scope;

    public AuthToken(String accessToken, int registrationStatus, String refreshToken, String tokenType, long expiresInSecs,
                     long tokenCreationEpochInSecs, String scope) {
        this.accessToken = accessToken;
        this.registrationStatus = registrationStatus;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.scope = scope;
    }
}

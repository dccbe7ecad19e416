// Stand-in for the Firebase Installations registration status (Firebase is not served here): the statuses are the numbers 1..count, stored by their index.
package status;

public final class RegistrationStatus {
    private RegistrationStatus() {
    }

    // All statuses in stored order: index i holds status i + 1.
    public static int[] values(int count) {
        int[] statuses = new int[count];
        for (int i = 0; i < count; i++) {
            statuses[i] = i + 1;
        }
        return statuses;
    }

    // The stored index of a status, the inverse of values.
    public static int toValue(int status) {
        return status - 1;
    }
}

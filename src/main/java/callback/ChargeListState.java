package callback;

/**
 * State object the expense list screens create when they are built; nothing reads it back.
 */
public final class ChargeListState {
}

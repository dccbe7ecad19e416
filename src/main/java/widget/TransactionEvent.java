package widget;

import model.Transaction;

/**
 * EventBus event carrying the transaction picked in a list.
 */
public class TransactionEvent {
    public Transaction transaction;
}

/*
 * Holds one ExpenseItem in a final field set at construction.
 */
package app.persian;

import model.ExpenseItem;

public final class ConfigHolder {
    public final ExpenseItem config;

    public ConfigHolder(ExpenseItem config) {
        this.config = config;
    }
}

package contracts;

import com.cyviza.apartment.activity.ActContracts;

/**
 * Carries the contracts screen through its market-key request: the reply's report and whether the
 * server confirmed it.
 */
public class ContractsHolder {
    public final ActContracts activity;
    public String report;
    public boolean confirmed;

    public ContractsHolder(ActContracts activity) {
        this.activity = activity;
    }
}

/*
 * A Provider that declares no members of its own.
 */
package app.di;

public final class EmptyProvider implements app.di.contract.Provider {
}

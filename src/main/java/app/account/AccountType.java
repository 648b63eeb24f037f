package app.account;

import app.compose.ComposableHolder;

/**
 * Different types of accounts
 */
public enum AccountType implements ComposableHolder {
    /**
     * Only these two account kinds exist, and each is a ComposableHolder through the enum.
     */
    USER, SUBSCRIPTION;

    static {
        int i = 0 & 1;
    }
}

package com.dratevex.apebase.base;

/**
 * One saved account of the list that SPUtils keeps under "accounts".
 */
public class AccountsInfo {
}

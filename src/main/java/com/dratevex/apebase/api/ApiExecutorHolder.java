/*
 * Holds the single ApiExecutor, created when this class is first loaded.
 */
package com.dratevex.apebase.api;

public abstract class ApiExecutorHolder {

    public static final ApiExecutor executor = new ApiExecutor(0);
}

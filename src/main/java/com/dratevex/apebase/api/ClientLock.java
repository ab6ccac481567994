/*
 * Empty interface whose class object is the monitor for creating the shared client.
 */
package com.dratevex.apebase.api;

public interface ClientLock {
}

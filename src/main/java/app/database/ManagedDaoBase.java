/*
 * Abstract base with no members that joins ManagedResource and androidx.room.b_2 for subclasses.
 */
package app.database;

import resource.ManagedResource;

public abstract class ManagedDaoBase implements ManagedResource, androidx.room.b_2 {
}

/*
 * Runs suspend blocks in a transaction on one SQLite connection from a lazy delegate, joining an
 * enclosing transaction when there is one. withTransaction looks up a TransactionElement in the
 * coroutine context: if it is found, the block runs directly with its holder. Otherwise a new
 * TransactionHolder wraps the shared connection and the block runs under withContext with a fresh
 * TransactionElement, so nested calls made inside that scope find it and reuse it.
 */
package app.db;

import androidx.compose.runtime.v1_2;

import ei.SuspendFunction2;

import org.jetbrains.annotations.NotNull;

import pi.ScopeLauncher;

import qb.MapCapacity;

import sqlite.SqliteConnection;
import sqlite.SqliteDriver;

import uh.Continuation;

public final class ScopedDatabase implements TransactionalDatabase {
   public final String databasePath;
   public final qh.o_2 connection$delegate;
   public final SuspendFunction2 mainContext;
   public final SqliteDriver driver;

   public ScopedDatabase(SqliteDriver driver, String databasePath, SuspendFunction2 mainContext) {
      this.driver = driver;
      this.databasePath = databasePath;
      this.mainContext = mainContext;
      this.connection$delegate = MapCapacity.lazy(new v1_2(8, this));
   }

   @Override
   public Object withTransaction(boolean readOnly, @NotNull SuspendFunction2 block, @NotNull Continuation $completion) {
      TransactionElement element = (TransactionElement) $completion.getContext().get(TransactionElement.KEY);
      TransactionHolder holder;
      if (element != null) {
         holder = element.holder;
      } else {
         holder = null;
      }

      if (holder != null) {
         return block.invoke(holder, $completion);
      } else {
         SqliteConnection connection = (SqliteConnection) this.connection$delegate.getValue();
         // Every outermost call gets its own holder, but all of them share the single lazily
         // created connection.
         holder = new TransactionHolder(this.mainContext, connection);
         return ScopeLauncher.withContext(new TransactionElement(holder), new TransactionBlock(block, holder, null), $completion);
      }
   }

   @Override
   public void close() throws Exception {
      qh.o_2 lazyConnection = this.connection$delegate;
      // only close the connection if it was ever opened
      if (lazyConnection.b != qh.p.a) {
         SqliteConnection connection = (SqliteConnection) lazyConnection.getValue();
         connection.close();
      }
   }
}

/*
 * Each method runs the same two guards in the same order before delegating: first the shared
 * isRecycled flag of the ConnectionPool, then a comparison of com.bumptech.glide.c_2.m() against
 * the value recorded at construction. Because that value is taken in the constructor, the wrapper
 * must be built on the thread that will use it. Once a guard fails, the delegate is not touched,
 * and close follows the same rule.
 */
package app.db;

import app.ui.row.ErrorReporter;

import fi.Intrinsics;

import org.jetbrains.annotations.NotNull;

import sqlite.SqliteStatement;

/**
 * ThreadCheckedStatement
 *
 * A light wrapper around SqliteStatement that only lets the statement be used
 * on the thread that created it, and only while its connection has not been
 * recycled. Every call checks both before it is passed on to the delegate;
 * a violation is reported with error code 21.
 */
public final class ThreadCheckedStatement implements SqliteStatement {
   public final ConnectionPool connection;
   public final SqliteStatement delegate;
   /**
    * Captured once from c_2.m() and compared with a fresh c_2.m() on every call; any difference
    * rejects the call.
    */
   public final long creatorThreadId;

   public ThreadCheckedStatement(@NotNull ConnectionPool connection, @NotNull SqliteStatement delegate) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.connection = connection;
      this.delegate = delegate;
      this.creatorThreadId = com.bumptech.glide.c_2.m();
   }

   @Override
   public void bindText(int index, @NotNull String value) {
      // The null check on value comes before both guards, so a null argument fails even on a
      // recycled statement.
      Intrinsics.checkNotNullParameter(value, "value");
      // The recycle guard runs first: a recycled statement used from another thread reports
      // "Statement is recycled", not the thread error.
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      this.delegate.bindText(index, value);
   }

   /**
    * Same two guards as bindText, with no argument check, since a long cannot be null.
    */
   @Override
   public void bindLong(int index, long value) {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      this.delegate.bindLong(index, value);
   }

   /**
    * Same guards; the delegate binds SQL NULL at the index only if both pass.
    */
   @Override
   public void bindNull(int index) {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      this.delegate.bindNull(index);
   }

   /**
    * Same guards; after recycling, even a reset is refused rather than passed to the delegate.
    */
   @Override
   public void reset() {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      this.delegate.reset();
   }

   /**
    * Reading metadata is guarded too, so a recycled statement gives no column count.
    */
   @Override
   public int getColumnCount() {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      return this.delegate.getColumnCount();
   }

   /**
    * Same guards; the index goes to the delegate unchecked, so range errors come from the
    * delegate.
    */
   @Override
   @NotNull
   public String getColumnName(int index) {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      return this.delegate.getColumnName(index);
   }

   /**
    * Same guards in front of each column read, so reads after recycling fail before reaching the
    * delegate.
    */
   @Override
   public long getLong(int index) {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      return this.delegate.getLong(index);
   }

   /**
    * Same guards; the delegate's text is returned as is.
    */
   @Override
   @NotNull
   public String getText(int index) {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      return this.delegate.getText(index);
   }

   /**
    * Same guards; the result is whatever the delegate reports for that column.
    */
   @Override
   public boolean isNull(int index) {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      return this.delegate.isNull(index);
   }

   /**
    * Same guards; each step call, and so every row of a loop, runs both checks again before the
    * delegate advances.
    */
   @Override
   public boolean step() {
      if (this.connection.isRecycled.get()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
         throw null;
      }
      if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
         ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
         throw null;
      }
      return this.delegate.step();
   }

   /**
    * Unlike the other methods, close wraps the guards and the delegate call in try/catch and
    * rethrows through sneakyThrow, so anything the delegate's close throws, checked exceptions
    * included, comes out unchanged. A failed guard leaves the delegate open.
    */
   @Override
   public void close() {
      try {
         if (this.connection.isRecycled.get()) {
            ErrorReporter.IncompatibleSdkRuntimeError(21, "Statement is recycled");
            throw null;
         }
         if (this.creatorThreadId != com.bumptech.glide.c_2.m()) {
            ErrorReporter.IncompatibleSdkRuntimeError(21, "Attempted to use statement on a different thread");
            throw null;
         }
         this.delegate.close();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

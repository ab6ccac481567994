/*
 * A checked exception that carries only a message string.
 */
package app.exception;

public final class AppException extends Exception {
  private static final long serialVersionUID = 1L;

  public AppException(String exception) {
    super(exception);
  }
}

/*
 * One shared marker object, passed on as the value when a table is invalidated.
 */
package app.db;

public abstract class LockHolder {
  public static final Object LOCK = new Object();
}

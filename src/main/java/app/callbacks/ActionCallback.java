/*
 * Callback with two outcomes, cancel or confirm, for callers to implement.
 */
package app.callbacks;

public interface ActionCallback {
   void onCancel();

   void onConfirm();
}

/*
 * Stand-in for Google Play services' OnCompleteListener, not the real library: called by the
 * stand-in Task once it is complete.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}

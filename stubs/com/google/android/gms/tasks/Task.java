/*
 * Stand-in for Google Play services' Task, not the real library: a task that is already complete
 * when made, so a listener added to it is called at once.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {

    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * The task is complete, so the listener runs now, on the calling thread.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}

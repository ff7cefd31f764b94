package com.app.walkshare.model.common;

import java.util.ArrayList;

/**
 * The list of errors one failed API call reports.
 */
public class Errors {
    private ArrayList<Error> errors;

    public ArrayList<Error> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<Error> errors) {
        this.errors = errors;
    }
}

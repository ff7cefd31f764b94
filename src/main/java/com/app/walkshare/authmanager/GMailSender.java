/*
 * Declares an empty class with no fields or methods.
 */
package com.app.walkshare.authmanager;

public class GMailSender {
}

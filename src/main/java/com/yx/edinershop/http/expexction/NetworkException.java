/*
 * Unchecked exception that handError answers with the network-interrupted toast and error tag 3.
 */
package com.yx.edinershop.http.expexction;

public class NetworkException extends RuntimeException {
    public NetworkException(String detailMessage) {
        super(detailMessage);
    }
}

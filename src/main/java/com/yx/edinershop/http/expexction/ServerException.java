/*
 * Unchecked exception that handError answers with the network-interrupted toast, leaving the error
 * tag unchanged.
 */
package com.yx.edinershop.http.expexction;

import okhttp3.Response;

public class ServerException extends RuntimeException {

    public ServerException(Response response) {
        
    }
}

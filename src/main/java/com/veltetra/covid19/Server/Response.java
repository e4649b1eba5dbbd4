/*
 * WebServiceClient calls gotoGetResponse once per successful request, passing the raw body text.
 */
package com.veltetra.covid19.Server;

/**
 * Receives the body of a successful WebServiceClient request, on the UI thread.
 */
public interface Response {
    void gotoGetResponse(String response);
}

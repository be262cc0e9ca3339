/*
 * Stand-in API server: the endpoints of one area of the app.
 */
package com.shop.server;

class UploadApi {

    static void register(ApiServer server) {
    }
}

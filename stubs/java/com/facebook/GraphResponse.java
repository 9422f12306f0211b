// Stand-in for the Facebook SDK's GraphResponse (not served here): the response that comes with a graph request's answer.
package com.facebook;

public class GraphResponse {
    GraphResponse() {}
}
